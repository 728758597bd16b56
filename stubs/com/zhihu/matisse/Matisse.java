// Stand-in for the photo picker: no picker screen here. forResult starts, for result, an Intent
// with action ACTION_CHOOSE (extras: EXTRA_MAX_SELECTABLE, EXTRA_CAPTURE, EXTRA_MIME_TYPES); the
// start's driver plays the picker and answers it with resultIntent(paths) and RESULT_OK.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String ACTION_CHOOSE = "com.zhihu.matisse.action.CHOOSE";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_CAPTURE = "extra_capture";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picker's answer: the chosen files, in the order picked. */
    public static Intent resultIntent(List<String> paths) {
        return new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths));
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        for (String path : obtainPathResult(data)) {
            uris.add(Uri.fromFile(new File(path)));
        }
        return uris;
    }
}
