// Stand-in for the PDF viewer's scroll handle type (the app passes none).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
