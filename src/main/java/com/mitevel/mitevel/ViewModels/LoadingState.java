/*
 * ScreenState holding an int type, equal to another LoadingState with the same type; the hash is
 * the type itself, so 3 hashes to 3.
 */
package com.mitevel.mitevel.ViewModels;

public final class LoadingState extends ScreenState {
  public final int type;

  public LoadingState(int type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object object) {
    // Object identity check, so only the same instance short-circuits.
    if (super.equals(object)) return true;
    if (!(object instanceof LoadingState)) {
      return false;
    } else {
      return this.type == ((LoadingState)object).type;
    }
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LoadingState(type=");
    return sb.append(this.type).append(")").toString();
  }
}
