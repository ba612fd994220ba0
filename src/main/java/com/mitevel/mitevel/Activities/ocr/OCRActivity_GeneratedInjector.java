/*
 * Interface the Hilt component implements so Hilt_OCRActivity can inject an OCRActivity.
 */
package com.mitevel.mitevel.Activities.ocr;

public interface OCRActivity_GeneratedInjector {
  void injectOCRActivity(OCRActivity ocrActivity);
}
