package com.dorromex.gst.maintenance;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.gst.driver.Phone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the maintenance tests share: the texts a row shows, small pictures for the photo picker. */
final class Views {
    private Views() {
    }

    /** The texts of the shown views inside v, joined by spaces. */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(' ').append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString().trim().replaceAll(" +", " ");
    }

    static String photo(Phone phone, String name) throws IOException {
        File f = new File(phone.app.getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(name.hashCode() & 0xff, 90, 40));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }
}
