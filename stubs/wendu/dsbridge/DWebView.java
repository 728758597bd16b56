// Stand-in for the DSBridge library's DWebView: a WebView holding the Java objects that the page calls
// through the JS bridge, by "namespace.method". Under Robolectric no page runs, so callFromPage() makes
// the call as the page's dsBridge.call(name, arg, callback) would.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers object under namespace (null or "" for the default one); its @JavascriptInterface
     * methods become callable from the page.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * Calls the registered method name ("namespace.method" or "method") with arg, as the page would.
     * An asynchronous method (Object, CompletionHandler) answers through handler; a synchronous one
     * (Object) returns its value here.
     */
    public Object callFromPage(String name, Object arg, CompletionHandler<String> handler) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = name.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            throw new IllegalArgumentException("Js bridge called, but can't find a corresponded JavascriptObject, namespace: " + namespace);
        }
        try {
            Method method;
            boolean async = true;
            try {
                method = target.getClass().getMethod(methodName, Object.class, CompletionHandler.class);
            } catch (NoSuchMethodException e) {
                method = target.getClass().getMethod(methodName, Object.class);
                async = false;
            }
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                throw new IllegalArgumentException("Method " + methodName + " is not invoked, since it is not declared with JavascriptInterface annotation!");
            }
            method.setAccessible(true);
            return async ? method.invoke(target, arg, handler) : method.invoke(target, arg);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("Not find method \"" + methodName + "\" implementation!", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
