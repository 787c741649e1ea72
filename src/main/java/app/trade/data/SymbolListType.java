/*
 * Gson type token carrying the generic ArrayList of SymbolItem type for parsing JSON lists.
 */
package app.trade.data;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SymbolListType extends TypeToken<ArrayList<SymbolsResponse.SymbolItem>> {
}
