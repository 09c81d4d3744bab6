// Stand-in for pdfium's native library, which is built for devices and never loads on the JVM: a
// Robolectric shadow that opens, counts and measures pages with Apache PDFBox. Nothing is drawn.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    @RealObject
    private PdfiumCore realCore;
    private final Map<Long, PDDocument> documents = new HashMap<>();
    private long nextPointer = 1;

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return realCore.newDocument(data, password);
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        documents.put(nextPointer, Loader.loadPDF(data, password));
        return nextPointer++;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) throws IOException {
        documents.remove(docPtr).close();
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return documents.get(docPtr).getNumberOfPages();
    }

    /**
     * Unlike pdfium, which loads the page natively and returns its handle, this loads nothing and
     * only hands out the next counter value, which is shared with the document handles.
     */
    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return nextPointer++;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        PDRectangle box = documents.get(docPtr).getPage(pageIndex).getMediaBox();
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }
}
