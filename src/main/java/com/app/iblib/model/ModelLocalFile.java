package com.app.iblib.model;

import java.io.File;

/**
 * A file picked on the device for upload: the file, its path and name, whether it is an image and
 * whether it is a compressed copy (which decides the folder it is deleted from).
 */
public class ModelLocalFile {
    File file;
    String filePath;
    String fileName;
    boolean image = false;
    boolean compressed = false;

    public ModelLocalFile() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
