package bbc.newsbeat.android.article.viewholders;

import android.view.View;

/**
 * An abstract class that represents a view to be added to the article.
 */
public abstract class ViewHolder {

    private View innerView;

    public ViewHolder(View view) {
        innerView = view;
        // Stores this holder as the view's tag, so code holding only the view can get back to its
        // holder.
        view.setTag(this);
    }

    public View getView() {
        return innerView;
    }

    abstract public void updateContent(Object newContent);

}
