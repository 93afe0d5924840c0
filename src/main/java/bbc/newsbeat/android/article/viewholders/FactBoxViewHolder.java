/*
 * Shows a fact box: a title, a list of facts and a caption. The constructor stores its helpers,
 * binds the views and calls updateContent. updateContent sets or hides the title and caption,
 * empties the container and puts back title and caption. It then inserts one inflated view for
 * each fact between them.
 */
package bbc.newsbeat.android.article.viewholders;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.FactBox;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

public class FactBoxViewHolder extends ViewHolder {

    private final TypefaceProvider typefaceProvider;
    private LayoutInflater inflater;

    @InjectView(R.id.article_factbox_layout) LinearLayout layout;
    @InjectView(R.id.article_factbox_title) TextView title;
    @InjectView(R.id.article_factbox_caption) TextView caption;

    public FactBoxViewHolder(FactBox factBox, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
        super(inflater.inflate(R.layout.template_article_factbox, null));
        this.typefaceProvider = typefaceProvider;
        this.inflater = inflater;
        ButterKnife.inject(this, getView());
        updateContent(factBox);
    }

    @Override
    public void updateContent(Object factBoxObject) {
        FactBox factBox = (FactBox) factBoxObject;

        // An empty or null title is hidden, yet still added back to the layout by clearOldFacts.
        setTextOrHide(title, factBox.getTitle());
        title.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));

        setTextOrHide(caption, factBox.getCaption());
        caption.setTypeface(typefaceProvider.getRoboto(TypefaceProvider.Style.LIGHT));

        clearOldFacts();
        addFacts(factBox.getContent());
    }

    private void clearOldFacts() {
        // After this runs, the container holds only the title at index 0 and the caption at index
        // 1. Old fact views from an earlier call are removed.
        layout.removeAllViews();
        layout.addView(title);
        layout.addView(caption);
    }

    private void setTextOrHide(TextView view, Spanned text) {
        // Null text and text whose string form is empty are treated alike and hide the view.
        if (text == null || text.toString().equals("")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private void addFacts(List<String> factBoxText) {
        // Each insert at i + 1 pushes the caption one place later. With two facts the order
        // becomes title, fact 0, fact 1, caption. A null list fails on size.
        for (int i = 0; i < factBoxText.size(); i++) {
            View factView = createFactBoxViewWithText(factBoxText.get(i));
            layout.addView(factView, i + 1); // Position 0 is title
        }
    }

    private View createFactBoxViewWithText(String text) {
        View factView = inflater.inflate(R.layout.template_article_factbox_fact_item, null);
        TextView factTextView = (TextView) factView.findViewById(R.id.fact_text);
        factTextView.setText(text);
        factTextView.setTypeface(typefaceProvider.getRoboto(TypefaceProvider.Style.LIGHT));
        return factView;
    }
}
