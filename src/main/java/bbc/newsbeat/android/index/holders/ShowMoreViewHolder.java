/*
 * Holds the show-more button row in the index list; a click asks the ShowMoreSource most recently
 * given to updateContent for more items. updateContent also styles the button and makes the row
 * span every column in a staggered grid.
 */
package bbc.newsbeat.android.index.holders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.index.fetchers.ShowMoreSource;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ShowMoreViewHolder extends RecyclerView.ViewHolder {
    private TypefaceProvider typefaceProvider;
    private ShowMoreSource showMoreSource;

    @InjectView(R.id.show_more_button)
    Button showMoreButton;

    public ShowMoreViewHolder(View showMoreView, TypefaceProvider typefaceProvider) {
        super(showMoreView);
        this.typefaceProvider = typefaceProvider;
        // Views must be injected before the listener is attached, since showMoreButton is null
        // until ButterKnife.inject fills it.
        ButterKnife.inject(this, showMoreView);
        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreClicked();
            }
        });
    }

    public void updateContent(ShowMoreSource showMoreSource) {
        // Recycled holders get a new source on each bind, so a click goes to the source for the
        // row currently shown.
        this.showMoreSource = showMoreSource;
        showMoreButton.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only a staggered grid's layout params support full span; under other layout managers the
        // params are left as they are.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            staggeredLayoutParams.setFullSpan(true);
            itemView.setLayoutParams(staggeredLayoutParams);
        }
    }

    private void showMoreClicked() {
        showMoreSource.requestMore();
    }
}
