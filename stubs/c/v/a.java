// Stand-in for the library's versioned-parcel base class (VersionedParcel), under the name b extends.
package c.v;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of b: a versioned stream of fields (the library's VersionedParcel has abstract methods under
 * other names, more than b implements, so b cannot extend it). Holds the three
 * reflection caches that sub-streams share, and the reads and writes b implements.
 */
public abstract class a {
  // read methods, write methods and parcelizer classes, looked up by name
  public final ArrayMap<String, Method> a;
  public final ArrayMap<String, Method> b;
  public final ArrayMap<String, Class> c;

  public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
      ArrayMap<String, Class> parcelizerCache) {
    this.a = readCache;
    this.b = writeCache;
    this.c = parcelizerCache;
  }

  // closes the field being written
  public abstract void a();

  // a stream over the current field
  public abstract a b();

  public abstract boolean f();

  public abstract byte[] g();

  public abstract CharSequence h();

  // moves to the field with this id; false if there is none
  public abstract boolean i(int fieldId);

  public abstract int j();

  public abstract <T extends Parcelable> T l();

  public abstract String n();

  // starts the field with this id
  public abstract void p(int fieldId);

  public abstract void q(boolean value);

  public abstract void r(byte[] value);

  public abstract void s(CharSequence value);

  public abstract void t(int value);

  public abstract void u(Parcelable value);

  public abstract void v(String value);
}
