/*
 * Names the flow that asked for permission, so JsApi can resume the right one.
 */
package com.dorromex.gst.web.webview;

public enum RequestPermissionState {  SCANE, CAMERA, ALBUM }
