/*
 * A Robolectric shadow that stands in for PdfRenderer. Its constructor reads the whole file,
 * checks the header, and records each page's width and height in file order. getPageCount and
 * openPage answer from that array. openPage builds a real Page object through Shadow.newInstance
 * and hands the page's size to its ShadowPage, whose render only fills the bitmap white.
 */
package com.app.iblib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The host has no PDF engine (PdfRenderer needs the device's native pdfium): this reads the page
 * objects of a plain PDF file and their MediaBox sizes, and draws each page as a white sheet.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * One [width, height] pair per matched page, indexed by page number from zero.
     */
    private int[][] sizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            // ISO-8859-1 maps every byte to exactly one char, so binary streams cannot break
            // decoding and the regex sees the file byte for byte.
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        // Matches /Type /Page but not /Pages (the page tree node), then lazily skips non-'>' chars
        // up to a MediaBox of the form [0 0 w h]. For example "/Type /Page /MediaBox [0 0 612
        // 792]" yields 612 by 792. Pages whose MediaBox comes before /Type, has a non-zero origin
        // or uses decimals are not counted.
        Matcher page = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*\\]").matcher(text);
        java.util.List<int[]> found = new java.util.ArrayList<>();
        while (page.find()) {
            found.add(new int[] {Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
        }
        sizes = found.toArray(new int[0][]);
    }

    @Implementation
    protected int getPageCount() {
        return sizes.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The renderer argument is null because ShadowPage's constructor ignores both arguments.
        PdfRenderer.Page page = Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class},
                new Object[] {null, index});
        ShadowPage shadow = Shadow.extract(page);
        // An index outside the matched pages throws ArrayIndexOutOfBoundsException here.
        shadow.size = sizes[index];
        return page;
    }

    @Implementation
    protected void close() {
    }

    /** A page of the document: its size, drawn as a white sheet. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
            // Clip, transform and mode are ignored; the whole bitmap turns white.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
