/*
 * Wires a CameraX Preview to a PreviewView's surface, binds the camera controller to a lifecycle
 * owner, then attaches that controller to the view.
 */
package com.mitevel.mitevel.ui.Components

import androidx.camera.core.Preview
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

/**
 * Binds the preview to the provided previewView and lifecycle owner.
 */
fun bindPreview(
    preview: Preview,
    previewView: PreviewView,
    controller: LifecycleCameraController,
    lifecycleOwner: LifecycleOwner
) {
  preview.setSurfaceProvider(previewView.surfaceProvider)
  // The camera then opens and closes with the owner's lifecycle.
  controller.bindToLifecycle(lifecycleOwner)
  previewView.controller = controller
}
