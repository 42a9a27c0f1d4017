/*
 * Immutable pair of a decoded code's text and ZXing format, built by DecoratedBarcodeView for the
 * listener.
 */
package com.tencent.liveassistant.scanner;

import com.google.zxing.BarcodeFormat;

/**
 * What a scan decoded: the code's text and its format.
 */
public class ScanResult {
    private final String text;
    private final BarcodeFormat format;

    public ScanResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    /**
     * Gives the text alone, so logging a result shows just the decoded content.
     */
    @Override
    public String toString() {
        return text;
    }
}
