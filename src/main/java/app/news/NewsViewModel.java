/*
 * ViewModel that creates and holds one NewsRepository for as long as the ViewModel lives.
 */
package app.news;

import androidx.lifecycle.ViewModel;

public class NewsViewModel extends ViewModel {

    public NewsRepository repository;

    public NewsViewModel() {
        this.repository = new NewsRepository();
    }
}
