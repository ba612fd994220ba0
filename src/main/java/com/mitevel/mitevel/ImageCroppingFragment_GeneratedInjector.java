package com.mitevel.mitevel;

/**
 * Hilt component method that injects dependencies into this fragment.
 */
public interface ImageCroppingFragment_GeneratedInjector {
  void injectImageCroppingFragment(ImageCroppingFragment imageCroppingFragment);
}
