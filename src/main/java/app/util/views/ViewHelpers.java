/*
 * Static helpers for string building, data-binding inflation, a linear scale and a preference
 * lookup. The concat methods use Java string concatenation, so a null argument appears as the text
 * "null".
 */
package app.util.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class ViewHelpers {

    public static String concatStrings(String a,String b){
        return a + b;
    }

    public static String concatInt(String a,int data) {
        return   a+ data ;
    }

    public static String concatObject(String a,Object data) {
        return   a+ data ;
    }

    public static ViewDataBinding inflateBinding(ViewGroup viewGroup, int layoutID, ViewGroup parent, boolean attachToRoot) {
       // The inflater comes from viewGroup's context, while the view is inflated against parent,
       // which may be a different group.
       return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutID,  parent,  attachToRoot);
    }

    public static String concatThree(String a,String b,String c){
        return a + b +c;
    }

    public static String concatType(String str,Type type){
        return str + type ;
    }

    public static  float scaleValue(float x,float a ,float b,float y){
        // Shifts x by a, scales by b, then offsets by y. For example, x=5, a=2, b=3 and y=1 give
        // (5-2)*3+1 = 10.
        return   (x-a) * b+y;
    }


    public static StringBuilder newBuilder(String str){
        return new StringBuilder().append(str);

    }

    public static String appendClassNames(Class aClass,StringBuilder builder ,String headName,String methodName){
        // The simple class name is appended twice, around headName. For class Foo, headName "#"
        // and methodName "()", the builder gains "Foo#Foo()" after its existing content.
        return builder.append(aClass.getSimpleName()).append(headName).append(aClass.getSimpleName()).append(methodName).toString();
    }

    public static String appendParserPosition(XmlPullParser parser,StringBuilder builder ,String params){
        return builder.append(parser.getPositionDescription()).append(params).toString();
    }

    public  static  String appendViewText(RecyclerView view,StringBuilder builder){
        // RecyclerView.exceptionLabel() is package-private: the same label from public members
        return builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext()).toString();
    }


    /**
     * The builder is changed in place, so a caller who reuses it sees the appended value.
     */
    public   static  boolean matchesStoredValue(MarketWatchActivity activity, String key, StringBuilder builder, MarketWatchActivity marketWatchActivity, String str){
        builder.append(  SharedPrefs.getString2(activity,key));
        // Two lookups run in sequence: the value stored under key is appended to the builder, and
        // the builder's whole text is then used as a second key. With builder "fav_" and key "cur"
        // holding "3", it reads "fav_3". A missing key reads as "EMPTY", which is then compared to
        // str ignoring case.
        return ( SharedPrefs.getString2(marketWatchActivity, builder.toString())).equalsIgnoreCase(str);

    }

}
