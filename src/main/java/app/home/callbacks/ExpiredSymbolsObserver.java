/*
 * Observes a symbols list and asks the activity's symbolsViewModel to delete every entry whose
 * embedded date falls before toDate.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.app.marketspin.home.HomeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ExpiredSymbolsObserver implements Observer<List> {
  public final HomeActivity activity;
  public final SimpleDateFormat dateFormat;
  public final Date toDate;

  public ExpiredSymbolsObserver(
      HomeActivity activity ,
      SimpleDateFormat dateFormat ,
      Date toDate) {
    this.activity = activity;
    this.dateFormat = dateFormat;
    this.toDate = toDate;
  }

  @Override public final void onChanged(List list) {
    HomeActivity host = activity;
    SimpleDateFormat dateFormat_ = dateFormat;
    Date toDate_ = toDate;
    // Replaces the activity's items with a fresh copy of the emitted list, so the loop below walks
    // that copy.
    host.items = new ArrayList<>();
    host.items.addAll(list);
    for (int i = 0; i < host.items.size(); ++i) {
      String instrumentName = host.items.get(i).symbolName;
      // The second space-separated token is taken as the date: for a name "ABC X" it parses "X"
      // with dateFormat.
      String[] splt = instrumentName.split(" ");
      try {
        Date instrumentDate_ = dateFormat_.parse(splt[1]);
        if (instrumentDate_ != null) {
          int is_date_expired = instrumentDate_.compareTo(toDate_);
          // A negative compareTo means the parsed date is strictly earlier than toDate; an entry
          // dated exactly toDate is kept.
          if (is_date_expired < 0) {
            host.symbolsViewModel.deleteSymbol(host.items.get(i));
          }
        }
      } catch (ParseException e) {
        // A token that doesn't match the pattern only logs the stack trace, and the entry is kept.
        e.printStackTrace();
      }
    }
  }
}
