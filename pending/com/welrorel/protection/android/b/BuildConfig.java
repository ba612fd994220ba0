package com.welrorel.protection.android.b;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.onContextItemSelected;
import com.welrorel.protection.functional.setContentView;
import com.welrorel.protection.model.setVerticalScrollbarThumbDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Holds either a cached value or a list of receivers waiting for one; a fetch
// on the executor replaces the pending list and notifies the waiting receivers.
public final class BuildConfig<T> implements Receiver, setContentView {

  // Counters driving the obfuscated branch predicates
  private static int lastState;
  private static int state = 1;
  private final AtomicReference<setVerticalScrollbarThumbDrawable<com.welrorel.protection.model.Receiver<T>, List<Receiver<com.welrorel.protection.model.Receiver<T>>>>> listRef =
      new AtomicReference<>(setVerticalScrollbarThumbDrawable.blockingGetToken(Collections.emptyList()));
  private final setContentView<Long> tokenSupplier;
  private final Runnable initializer;

  @Override
  public final void accept(Object o) {
    int i = state + 15 - 1;
    int k = ((i | 0xffffffff) << 1) - ~i;
    lastState = k % 128;
    int trap = k % 2 != 0 ? 1 : 0;
    getToken((Receiver) o);
    if (trap == 1) {
      ((BuildConfig) null).superHashCode();
    }
  }

  public BuildConfig(setContentView<com.welrorel.protection.model.Receiver<T>> paramSupplier, Executor paramExecutor,
                     setContentView<Long> paramSupplier1) {
    tokenSupplier = paramSupplier1;
    initializer = () -> {
      paramExecutor.execute(new Drainer(paramSupplier));
      int s = lastState;
      int a = ((s | 0x38) << 1) - (s ^ 0x38);
      int k = ((a | 0xffffffff) << 1) - ~a;
      state = k % 128;
      if ((k % 2 == 0 ? 0 : 1) != 0) {
        return;
      }
      int trap = 33 / 0;
    };
  }

  public final BuildConfig<T> Protection() {
    int i = state + 13;
    lastState = i % 128;
    if ((i % 2 != 0 ? 61 : 70) != 61) {
      initializer.run();
    } else {
      initializer.run();
      ((BuildConfig) null).superHashCode();
    }
    int s = lastState;
    int x = s ^ 0x73;
    int y = (s & 0x73 | x) << 1;
    int z = -x;
    int k = (y ^ z) + ((y & z) << 1);
    state = k % 128;
    if ((k % 2 == 0 ? 0 : 1) != 1) {
      int length = ((Object[]) null).length;
      return this;
    }
    return this;
  }

  public final void getToken(Receiver<com.welrorel.protection.model.Receiver<T>> receiver) {
    while (true) {
      setVerticalScrollbarThumbDrawable current = listRef.get();
      boolean hasValue = current.blockingGetToken();
      int skipMarker = 35;
      int zero = 0;
      setVerticalScrollbarThumbDrawable next;
      int drainNeeded;
      build: {
        if ((hasValue ? 51 : 35) == 51) {
          int s1 = lastState;
          int k1 = ((s1 | 0x72) << 1) - (s1 ^ 0x72) - 1;
          state = k1 % 128;
          com.welrorel.protection.model.Receiver value;
          deliver: {
            if ((k1 % 2 == 0 ? 96 : 98) != 96) {
              value = (com.welrorel.protection.model.Receiver) current.getToken.BuildConfig();
              if ((value.blockingGetToken(tokenSupplier.get().longValue()) ? 0 : 1) != 1) {
                break deliver;
              }
            } else {
              value = (com.welrorel.protection.model.Receiver) current.getToken.BuildConfig();
              boolean fresh = value.blockingGetToken(tokenSupplier.get().longValue());
              int length = ((Object[]) null).length;
              int freshFlag = fresh ? 1 : 0;
              if (freshFlag == 1) {
                break deliver;
              }
            }
            // Cached value is stale: wait for a new one
            next = setVerticalScrollbarThumbDrawable.blockingGetToken(Collections.singletonList(receiver));
            int s2 = lastState;
            int k2 = (s2 & ~0x3f | ~s2 & 0x3f) - ~-(-((s2 & 0x3f) << 1)) - 1;
            state = k2 % 128;
            int p2 = k2 % 2;
            drainNeeded = 1;
            break build;
          }
          receiver.accept(value);
          int s3 = lastState;
          int a3 = s3 & 0x2d;
          int b3 = s3 ^ 0x2d | a3;
          int k3 = (a3 & b3) + (b3 | a3);
          state = k3 % 128;
          if ((k3 % 2 != 0 ? 1 : zero) != 1) {
            ((BuildConfig) null).superHashCode();
            return;
          }
          return;
        }
        // A fetch is already pending: join the waiting receivers
        List list = (List) current.blockingGetToken.BuildConfig();
        int size = list.size();
        int capacity = ((size | 2) << 1) - (size ^ 2);
        List copy = new ArrayList<>((capacity & ~0) + (capacity | 0xffffffff));
        copy.addAll(list);
        copy.add(receiver);
        next = setVerticalScrollbarThumbDrawable.blockingGetToken(copy);
        int s4 = state;
        int a4 = s4 & 0x3b;
        int b4 = -(-(s4 ^ 0x3b | a4));
        int k4 = (a4 & b4) + (b4 | a4);
        lastState = k4 % 128;
        int p4 = k4 % 2;
        drainNeeded = 0;
      }
      if ((listRef.compareAndSet(current, next) ? 30 : 39) != 30) {
        continue;
      }
      int s5 = state;
      int a5 = s5 & 0x71;
      int k5 = ((s5 | 0x71) & ~a5) - ~-(-(a5 << 1)) - 1;
      int m5 = k5 % 128;
      lastState = m5;
      int p5 = k5 % 2;
      if ((drainNeeded != 0 ? 1 : 0) != 0) {
        int k6 = (m5 & 0x37) + (m5 | 0x37);
        state = k6 % 128;
        int marker = k6 % 2 != 0 ? 97 : skipMarker;
        this.initializer.run();
        if (marker != 97) {
          int trap = 99 / 0;
        }
        int s7 = state;
        int a7 = s7 & 0x71;
        int b7 = s7 | 0x71;
        int k7 = ((a7 | b7) << 1) - (b7 ^ a7);
        lastState = k7 % 128;
        int p7 = k7 % 2;
      }
      int s8 = lastState;
      int a8 = s8 & 0x3f;
      int b8 = s8 | 0x3f;
      int k8 = (a8 & b8) + (b8 | a8);
      state = k8 % 128;
      if ((k8 % 2 == 0 ? 57 : 5) != 5) {
        ((BuildConfig) null).superHashCode();
        return;
      }
      return;
    }
  }

  @Override
  public final Object get() {
    com.welrorel.protection.android.b.Protection<com.welrorel.protection.model.Receiver<T>> holder =
        new com.welrorel.protection.android.b.Protection<>();
    getToken(holder);
    com.welrorel.protection.model.Receiver<T> value = holder.get();
    int s = lastState;
    int k = ((s | 0x77) << 1) - (s ^ 0x77);
    state = k % 128;
    if ((k % 2 != 0 ? 0 : 1) != 0) {
      int trap = 15 / 0;
      return value;
    }
    return value;
  }

  final class Drainer implements Runnable {
    private static int innerLastState;
    private static int innerState = 1;
    private BuildConfig outer = BuildConfig.this;
    private final setContentView<com.welrorel.protection.model.Receiver<T>> source;

    private Drainer(setContentView<com.welrorel.protection.model.Receiver<T>> paramSupplier) {
      this.source = paramSupplier;
    }

    @Override
    public final void run() {
      int s = innerState;
      int a = s & 0x49;
      int k = a - ~-(-(s ^ 0x49 | a)) - 1;
      innerLastState = k % 128;
      drain: {
        if ((k % 2 != 0 ? 98 : 64) != 98) {
          if ((!((Boolean) ((setVerticalScrollbarThumbDrawable) outer.listRef.get()).getToken
              .getToken((onContextItemSelected<com.welrorel.protection.model.Receiver, Boolean>) cached -> {
                int c1 = innerLastState + 39;
                innerState = c1 % 128;
                int cp1 = c1 % 2;
                Boolean fresh = cached.blockingGetToken(((Long) outer.tokenSupplier.get()).longValue());
                int g = innerLastState;
                int x = g & ~0x79 | ~g & 0x79;
                int y = (g & 0x79) << 1;
                int z = (x & y) + (y | x);
                innerState = z % 128;
                if ((z % 2 != 0 ? 0 : 1) != 0) {
                  ((Drainer) null).superHashCode();
                  return fresh;
                }
                return fresh;
              }).blockingGetToken(Boolean.FALSE)).booleanValue() ? 1 : 0) != 1) {
            break drain;
          }
        } else {
          boolean isFresh = (Boolean) ((setVerticalScrollbarThumbDrawable) outer.listRef.get()).getToken
              .getToken((onContextItemSelected<com.welrorel.protection.model.Receiver, Boolean>) cached -> {
                int c1 = innerLastState + 39;
                innerState = c1 % 128;
                int cp1 = c1 % 2;
                Boolean fresh = cached.blockingGetToken(((Long) outer.tokenSupplier.get()).longValue());
                int g = innerLastState;
                int x = g & ~0x79 | ~g & 0x79;
                int y = (g & 0x79) << 1;
                int z = (x & y) + (y | x);
                innerState = z % 128;
                if ((z % 2 != 0 ? 0 : 1) != 0) {
                  ((Drainer) null).superHashCode();
                  return fresh;
                }
                return fresh;
              }).blockingGetToken(Boolean.FALSE);
          int trap = 58 / 0;
          int flag = !isFresh ? 48 : 7;
          if (flag != 48) {
            break drain;
          }
        }
        // Fetch a new value, store it and hand it to every waiting receiver
        com.welrorel.protection.model.Receiver<T> value = source.get();
        Iterator iterator = ((List) ((setVerticalScrollbarThumbDrawable) outer.listRef
            .getAndSet(setVerticalScrollbarThumbDrawable.getToken(value))).blockingGetToken
            .blockingGetToken(Collections.emptyList())).iterator();
        int k2 = innerState + 77;
        while (true) {
          innerLastState = k2 % 128;
          int p2 = k2 % 2;
          if ((iterator.hasNext() ? 1 : 0) == 0) {
            break;
          }
          int s3 = innerState;
          int a3 = s3 & 0x3d;
          int k3 = ((s3 ^ 0x3d | a3) << 1) - ((s3 | 0x3d) & ~a3);
          innerLastState = k3 % 128;
          if ((k3 % 2 != 0 ? 0 : 1) != 0) {
            ((Receiver) iterator.next()).accept(value);
          } else {
            ((Receiver) iterator.next()).accept(value);
            ((Drainer) null).superHashCode();
          }
          int s4 = innerState;
          int a4 = s4 & 0x5d;
          k2 = ((s4 | 0x5d) & ~a4) - ~-(-(a4 << 1)) - 1;
        }
      }
      int s5 = innerLastState;
      int k5 = (s5 & 0x5b) + (s5 | 0x5b);
      innerState = k5 % 128;
      int p5 = k5 % 2;
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
