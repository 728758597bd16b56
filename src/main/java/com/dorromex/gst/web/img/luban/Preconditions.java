package com.dorromex.gst.web.img.luban;

import android.support.annotation.Nullable;

/**
 * 描述: 静态工具方法，功能是用来检查用户传递的入参是否合法
 */
final class Preconditions {

    /**
     * 校验用户传递的参数是否为空
     *
     * @param reference 需要校验的参数
     * @return 校验通过的参数
     */
    static <T> T checkNotNull(T reference) {
        // Throws with no message. A non-null argument is returned unchanged, so the check can sit
        // inside an assignment.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * @param reference    After checking that {@code reference} is not null, return it
     * @param errorMessage Message, using <i>{@link String#valueOf(Object)}</i>, to be used in
     *                     the {@link NullPointerException} thrown if {@code reference} is null
     */
    static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
