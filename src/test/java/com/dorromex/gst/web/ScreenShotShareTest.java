/*
 * Runs one user path end to end: log in, take a screenshot, tap the share prompt and then its
 * option, then inspect the chooser intent the phone last received.
 */
package com.dorromex.gst.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dorromex.gst.AppTest;

import org.junit.Test;

import java.io.File;

/** A new screenshot is offered in a floating dialog, whose tap opens the share sheet with that picture. */
public class ScreenShotShareTest extends AppTest {

    @Test
    public void newScreenshotIsOfferedAndShared() throws Exception {
        login("ptyg");
        String shot = phone.screenshot();
        assertTrue(phone.has("分享截图"));
        phone.tap("分享截图");
        phone.tap("分享到其他应用");
        assertFalse(phone.has("分享到其他应用"));
        Intent chooser = phone.lastSystemRequest();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picture travels in the wrapped send intent, not in the chooser itself.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A failure prints the URI; only the provider authority and the trailing Screenshots
        // folder and file name are checked, not the path between them.
        assertTrue(picture.toString(), picture.toString().startsWith("content://com.dorromex.gst.fileprovider/")
                && picture.toString().endsWith("/Screenshots/" + new File(shot).getName()));
    }
}
