/*
 * Opens an article screen from a tapped index card. It first sends an index-card click event and
 * stores the card's position as loading info. It then starts the article activity with every
 * article id on the page, the chosen id and the index name.
 */
package bbc.newsbeat.android.index;

import android.content.Context;
import android.content.Intent;

import bbc.newsbeat.android.article.ArticleActivity;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.android.index.holders.ItemPositionData;
import bbc.newsbeat.qualifiers.ForActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class ArticleOpener {

    private final EchoWrapper echo;
    private final Context context;

    @Inject
    public ArticleOpener(EchoWrapper echo, @ForActivity Context context) {
       this.echo = echo;
        this.context = context;
    }

    public void openArticle(ItemPositionData positionData, String articleId, String indexName) {
        // Logging comes first so the referrer data is already stored before the new activity
        // starts and records a page view.
        logOpeningArticle(positionData);
        Intent intent = new Intent(context, ArticleActivity.class);
        // Every article id on the page is passed, not just the tapped one, and STARTING_ID marks
        // which one to show first.
        intent.putExtra(ArticleActivity.Extras.CARD_IDS.toString(), positionData.getArticleIds());
        intent.putExtra(ArticleActivity.Extras.STARTING_ID.toString(), articleId);
        intent.putExtra(ArticleActivity.Extras.INDEX_NAME.toString(), indexName);
        context.startActivity(intent);
    }

    private void logOpeningArticle(ItemPositionData positionData) {
        HashMap<String, String> params = new HashMap<>();
        // Positions are zero-based, so the first card on the page is reported as "1".
        params.put("page_card_number", Integer.valueOf(positionData.getPositionOnPage()+1).toString());
        String moduleName = positionData.getSectionName();
        // Module labels are sent only when the card sits in a titled section.
        if (moduleName != null) {
            params.put("module_name", positionData.getSectionName());
            params.put("module_number", Integer.valueOf(positionData.getSectionNumberOnPage()+1).toString());
            params.put("module_card_number", Integer.valueOf(positionData.getPositionInSection()+1).toString());
        }
        echo.userActionEvent(EventAction.Click, EventName.IndexCardLink, params);
        // The card link and tap become referring_object and load_interaction for the next page
        // view, along with the card's position.
        echo.setLoadingInfo(ReferringObject.CardLink, LoadInteraction.Tap, positionData);
    }
}
