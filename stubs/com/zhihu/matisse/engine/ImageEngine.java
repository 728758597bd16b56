// Stand-in for the photo picker's thumbnail loader type (the picker screen is the start's driver).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
