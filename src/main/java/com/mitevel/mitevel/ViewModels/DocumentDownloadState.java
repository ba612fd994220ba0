/*
 * Download-progress state holding an int, compared by value: two instances with progress 40 are
 * equal and both hash to 40.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentDownloadState extends DocumentState {
  public final int progress;

  public DocumentDownloadState(int progress) {
    this.progress = progress;
  }

  @Override
  public boolean equals(Object object) {
    // Object.equals is identity here, so this only short-circuits the same instance.
    if (super.equals(object)) return true;
    if (!(object instanceof DocumentDownloadState)) {
      return false;
    } else {
      return this.progress == ((DocumentDownloadState)object).progress;
    }
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.progress);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DocumentDownloadState(progress=");
    return sb.append(this.progress).append(")").toString();
  }
}
