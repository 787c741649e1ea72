/*
 * Turns a profile response into a date-ordered list of expiry strings. onResponse checks the
 * status code, body and description status, collects one expiry per data item, sorts them with a
 * date-parsing comparator and posts the list to the repository's expiryList; onFailure leaves it
 * unchanged.
 */
package app.profile;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Collects expiry strings from a profile response, sorts them as dates and publishes them through
 * the repository.
 */
public class ExpiryCallback implements Callback<ProfileResponse> {


    /**
     * The repository whose expiryList receives the sorted list.
     */
    public final SymbolsRepository repository;

    public ExpiryCallback(SymbolsRepository repository) {
        this.repository = repository;
    }

    /**
     * Nothing is posted on failure, so observers of expiryList keep whatever value they had.
     */
    @Override
    public void onFailure(@NonNull Call<ProfileResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(
            @NonNull Call<ProfileResponse> call,
            @NonNull Response<ProfileResponse> result
    ) {


        int statusCode = result.code();
        ArrayList<String> expiries = new ArrayList<>();

        // A non-200 code or a null body posts nothing at all, unlike a non-Success status, which
        // posts an empty list.
        if (statusCode == 200) {
            if (null != result.body()) {

                ProfileResponse response = result.body();
                // Only a "Success" status, in any case, adds entries. Otherwise an empty list is
                // still sorted and published.
                if (response.getDescription().getStatus().equalsIgnoreCase("Success")) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            // One entry per data item, in response order. Duplicates are kept.
                            expiries.add(response.getData().get(i).getExpiry());
                        }
                    }
                }

                // Compares parsed dates, not strings, so day-first ddMMMyyyy values order by year,
                // then month, then day instead of alphabetically.
                Collections.sort(expiries, new Comparator<String>() {
                    @Override
                    public int compare(String date1, String date2) {
                        int compare = 0;
                        // A new formatter on every comparison. Month abbreviations are parsed in
                        // English, as the server sends them, whatever the device's language.
                        SimpleDateFormat dateFormat =
                                new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
                        try {
                            // Example: with the day first, a plain string sort would order by day
                            // number, putting the 5th of a later month before the 28th of an
                            // earlier one; parsed dates put the earlier month first.
                            compare = dateFormat.parse(date1).compareTo(dateFormat.parse(date2));
                        } catch (ParseException exception) {
                            // A value that fails to parse sorts after every date, and two such
                            // values compare as equal.
                            compare = (dateFormat.parse(date1, new ParsePosition(0)) == null ? 1 : 0)
                                    - (dateFormat.parse(date2, new ParsePosition(0)) == null ? 1 : 0);
                            exception.printStackTrace();
                        }
                        return compare;
                    }
                });

                // Posted even when empty, so a Success response with no data, or a non-Success
                // status, replaces the previous list with an empty one.
                repository.expiryList.postValue(expiries);
            }
        }
    }
}
