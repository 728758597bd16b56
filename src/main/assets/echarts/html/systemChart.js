// 水系统、智慧用电图表：refreshChartData 收到的 JSON 画在页面唯一的 canvas 上。
// 设备：{"name","type","max","min","value"}，画水箱液位或压力表；读数：{"timeList","valueList","max","min"}，画折线。
function chartCanvas() {
    var c = document.getElementById('chart');
    c.width = c.clientWidth * 2;
    c.height = c.clientHeight * 2;
    var ctx = c.getContext('2d');
    ctx.clearRect(0, 0, c.width, c.height);
    ctx.font = '22px sans-serif';
    return {c: c, ctx: ctx};
}

function drawLevel(text, gauge) {
    var d = JSON.parse(text), k = chartCanvas(), ctx = k.ctx, w = k.c.width, h = k.c.height;
    var max = parseFloat(d.max), min = parseFloat(d.min), v = parseFloat(d.value), top = max * 1.2;
    var alarm = v < min || v > max;
    ctx.fillStyle = alarm ? '#D8001B' : '#1E88E5';
    if (gauge) {
        var r = Math.min(w / 2, h) - 30, a = Math.PI + Math.PI * Math.min(v / top, 1);
        ctx.lineWidth = 20;
        ctx.strokeStyle = '#ddd';
        ctx.beginPath(); ctx.arc(w / 2, h - 20, r, Math.PI, 2 * Math.PI); ctx.stroke();
        ctx.strokeStyle = ctx.fillStyle;
        ctx.beginPath(); ctx.arc(w / 2, h - 20, r, Math.PI, a); ctx.stroke();
        ctx.fillText(d.value + ' MPa', w / 2 - 50, h - 40);
    } else {
        var bh = (h - 40) * Math.min(v / top, 1);
        ctx.strokeStyle = '#888';
        ctx.strokeRect(w / 3, 20, w / 3, h - 40);
        ctx.fillRect(w / 3, h - 20 - bh, w / 3, bh);
        ctx.fillStyle = '#333';
        ctx.fillText(d.value + ' m', w / 3 + w / 3 + 10, h - 20 - bh);
    }
}

function drawLine(text) {
    var d = JSON.parse(text), k = chartCanvas(), ctx = k.ctx, w = k.c.width, h = k.c.height;
    var vs = (d.valueList || []).map(parseFloat), ts = d.timeList || [];
    if (vs.length == 0) { ctx.fillText('暂无数据', w / 2 - 40, h / 2); return; }
    var hi = Math.max.apply(null, vs.concat(d.max ? [parseFloat(d.max)] : [])), lo = Math.min.apply(null, vs.concat([0]));
    var left = 70, bottom = 40, n = Math.max(vs.length - 1, 1);
    function y(v) { return 10 + (h - bottom - 10) * (hi == lo ? 0.5 : (hi - v) / (hi - lo)); }
    ctx.strokeStyle = '#ccc';
    ctx.strokeRect(left, 10, w - left - 10, h - bottom - 10);
    ctx.fillStyle = '#888';
    ctx.fillText(hi + (d.unitName || ''), 4, 30);
    ctx.fillText(lo, 4, h - bottom);
    for (var i = 0; i < ts.length; i += 2) ctx.fillText(ts[i], left + (w - left - 10) * i / n - 20, h - 10);
    ctx.strokeStyle = '#1E88E5';
    ctx.lineWidth = 3;
    ctx.beginPath();
    for (var j = 0; j < vs.length; j++) {
        var x = left + (w - left - 10) * j / n;
        if (j == 0) ctx.moveTo(x, y(vs[j])); else ctx.lineTo(x, y(vs[j]));
    }
    ctx.stroke();
}
