package c.v;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Reads and writes values through a {@link Parcel}. Each field starts with its length and id
 * (see {@link #p(int)}), so a reader can skip ahead to the field it looks for (see {@link #i(int)}).
 */
public class b extends a {
  public final Parcel e;
  // keeps track of where each field starts (see {@link #p(int)})
  public final SparseIntArray d = new SparseIntArray();
  public final int f;
  public final int g;
  // id of the field currently being written
  public int i = -1;
  // position of the next field to read
  public int j = 0;
  // id of the field last read
  public int k = -1;
  public final String h;


  public b(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<String, Method>(),
        new androidx.collection.ArrayMap<String, Method>(), new androidx.collection.ArrayMap<String, Class>());
  }

  public b(Parcel parcel, int start, int end, String indent, androidx.collection.ArrayMap<String, Method> read,
      androidx.collection.ArrayMap<String, Method> write, androidx.collection.ArrayMap<String, Class> settersOfNull) {
    super(read, write, settersOfNull);
    this.e = parcel;
    this.f = start;
    this.g = end;
    this.j = start;
    this.h = indent;
  }

  @Override
  public boolean f() {
    // Any non-zero int reads as true. q() writes only 1 or 0.
    return e.readInt() != 0;
  }

  @Override
  public int j() {
    return e.readInt();
  }

  @Override
  public String n() {
    return e.readString();
  }

  @Override
  public CharSequence h() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
  }

  @Override
  public byte[] g() {
    int size = e.readInt();

    // A negative size marks a null array, as r() writes -1 for null.
    if (size < 0) {
      return null;
    }

    byte[] bytes = new byte[size];
    e.readByteArray(bytes);

    return bytes;
  }

  @Override
  public <T extends Parcelable> T l() {
    return e.readParcelable(b.class.getClassLoader());
  }

  @Override
  public a b() {
    // Before any field is read, the child spans to this stream's end. Otherwise it ends where the
    // current field ends.
    int length = j == f ? g : j;
    b readStream =
        new b(e, e.dataPosition(), length, h + "  ", a, b, c);
    return readStream;
  }

  @Override
  public boolean i(int tagNumber) {
    // read until a tag that sorts after tagNumber is found
    while (j < g) {
      // if we are at the tag number return true
      if (k == tagNumber) {
        return true;
      }
      // Tags compare as decimal strings, so 10 sorts before 9. The early stop only holds if fields
      // were written in that string order.
      if (String.valueOf(k).compareTo(String.valueOf(tagNumber)) > 0) {
        return false;
      }
      // Jump to the next field header, read its length and id, then move past the whole field. The
      // length includes the 8 header bytes.
      e.setDataPosition(j);
      int length = e.readInt();
      k = e.readInt();
      j += length;
    }

    // return whether the last read tag is the tagNumber that is being looked for
    return k == tagNumber ? true : false;
  }

  @Override
  public void t(int value) {
    e.writeInt(value);
  }

  @Override
  public void q(boolean value) {
    e.writeInt(value ? 1 : 0);
  }

  @Override
  public void v(String value) {
    e.writeString(value);
  }

  @Override
  public void s(CharSequence value) {
    TextUtils.writeToParcel(value, e, 0);
  }

  @Override
  public void r(byte[] value) {
    if (value != null) {
      e.writeInt(value.length);
      e.writeByteArray(value);
    } else {
      e.writeInt(-1);
    }
  }

  @Override
  public void u(Parcelable value) {
    e.writeParcelable(value, 0);
  }

  @Override
  public void p(int tagNumber) {
    // write out length of last category by going back and updating the length portion of the
    // category
    a();

    // starting a new category with unique id: tagNumber
    i = tagNumber;
    d.put(tagNumber, e.dataPosition());
    // Placeholder length, patched by a() once the field's data is written.
    e.writeInt(0);
    e.writeInt(tagNumber);
  }

  @Override
  public void a() {
    // A negative id means no field is open yet, so there is nothing to patch.
    if (i >= 0) {
      int offset = d.get(i);
      int start = e.dataPosition();
      e.setDataPosition(offset);
      // The length runs from the header start, so a header at 100 with the next write at 112
      // stores 12.
      e.writeInt(start - offset);
      e.setDataPosition(start);
    }
  }
}
