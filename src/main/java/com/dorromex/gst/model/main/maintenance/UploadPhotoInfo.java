/*
 * Holds one photo queued for upload: its local path, the file id returned once it is uploaded, and
 * a flag saying whether the upload already happened. The three fields are independent and nothing
 * here checks them.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;

/**
 * 待上传的照片：本地路径，上传后的文件id
 */
public class UploadPhotoInfo implements Serializable {
    private String filePath;
    private String fileId;
    private boolean upload; // 是否已上传

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
