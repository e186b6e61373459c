package callbacks;

public interface HighlightDataSource<T> {
    void onItemClicked(T baseItem);
}
