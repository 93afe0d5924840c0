/*
 * Shows one feed card in the index list and handles touches on it. The constructor binds the
 * layout views, then installs listeners: a tap opens the article, dragging tilts the card toward
 * the finger, and a tap on the topic label opens that topic's page. updateContent must run before
 * any of these fire, since they read the card and position it stores. It resizes the card within a
 * staggered grid, fills the text, number and image, and slides the card in while the list scrolls.
 * Double-sized cards get full grid span, larger headlines, a 16:9 image and half the tilt of
 * single cards.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.Card;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class CardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Slide-in bounds: the duration runs from 300 to 700 ms and gets shorter as scroll velocity
     * rises above 3000. The starting offset is a random 100 to 200 px.
     */
    public static final int MAX_CARD_SLIDE_DURATION = 700;
    public static final int MIN_CARD_SLIDE_DURATION = 300;
    public static final int MIN_CARD_SLIDE_VELOCITY = 3000;
    public static final int MAX_CARD_SLIDE_OFFSET = 200;
    public static final int MIN_CARD_SLIDE_OFFSET = 100;
    public static final int CARD_ROTATION_ANIMATION_DURATION = 200;
    public static final float CARD_DECELERATION = 0.75f;

    /**
     * Tilt tuning: 16 degrees per unit of touch offset measured against half the card size, capped
     * at 4 degrees, or 2 for double cards.
     */
    public static final float BASE_PUSH_STRENGTH = 16f;
    public static final float MAX_PUSH_STRENGTH = 4.0f;

    private final TypefaceProvider typefaceProvider;
    private final ImageLoader imageLoader;
    private final TimestampFormatter timestampFormatter;
    private final Context context;
    private final ArticleOpener articleOpener;
    private final IndexConfig indexConfig;
    private final ScrollStateService scrollStateService;

    private final ImageWidthCalculator imageWidthCalculator;

    /**
     * Set by updateContent and read later by the click, touch and topic listeners, so they act on
     * whichever card is bound when the event happens.
     */
    private SizedCard cardData;
    /**
     * Null until the first updateContent; openArticle passes it on as is.
     */
    private ItemPositionData positionData;

    /**
     * Filled by ButterKnife.inject in the constructor; these fields must stay non-private so the
     * view injector can assign them.
     */
    @InjectView(R.id.card_main_text) TextView headline;
    @InjectView(R.id.card_number_text) TextView cardNumberBox;
    @InjectView(R.id.card_main_image) ImageView image;
    @InjectView(R.id.card_topic_text) TextView topic;
    @InjectView(R.id.card_timestamp_text) TextView timestamp;

    public CardViewHolder(View view,
                          TypefaceProvider typefaceProvider,
                          ImageLoader imageLoader,
                          TimestampFormatter timestampFormatter,
                          Context context,
                          ArticleOpener articleOpener,
                          IndexConfig indexConfig,
                          final TopicAggregationPageLoader topicAggregationPageLoader,
                          ScrollStateService scrollStateService,
                          ImageWidthCalculator imageWidthCalculator) {
        super(view);

        this.typefaceProvider = typefaceProvider;
        this.imageLoader = imageLoader;
        this.timestampFormatter = timestampFormatter;
        this.context = context;
        this.articleOpener = articleOpener;
        this.indexConfig = indexConfig;
        this.scrollStateService = scrollStateService;
        this.imageWidthCalculator = imageWidthCalculator;

        // Must come before the listeners below, because the topic listener is set on an injected
        // view that is null until now.
        ButterKnife.inject(this, view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle();
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Down and up events return false, so the view's own touch handling, which the
                // click listener relies on, still receives them. Move events are consumed after
                // tilting.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    animateCardRotation(view, motionEvent);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    animateCardRotation(view, motionEvent);
                    return true;
                } else {
                    // Any other action, such as release or cancel, returns the card to flat.
                    resetPivot();
                }

                return false;
            }
        });

        topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads cardData at tap time. The label is clickable only when a topic is shown;
                // see setTopicTextView.
                topicAggregationPageLoader.openTopicAggregationPageForTopic(cardData.topic);
            }
        });
    }

    /**
     * Tilts the card toward the touch point. Each axis takes the sign of the offset from a pivot
     * at mid-width, two thirds down, and a magnitude of 16 times the offset over the half size,
     * capped. For a 200 by 300 single card touched at (150, 50), the pivot is (100, 200) and the
     * offsets are 50 and -150. So rotationY is min(8, 4) = 4 and rotationX is min(16, 4) = 4.
     */
    private void animateCardRotation(View view, MotionEvent motionEvent) {
        int halfWidth = view.getWidth() / 2;
        int halfHeight = view.getHeight() / 2;

        // Integer division runs first, so a height of 301 still gives a pivot y of 200.
        Point pivot = new Point(halfWidth, view.getHeight() / 3 * 2);

        float xOffsetFromPivot = motionEvent.getX() - pivot.x;
        float yOffsetFromPivot = motionEvent.getY() - pivot.y;

        float xDirection = Math.signum(xOffsetFromPivot);
        // Sign flipped relative to x, so touches above the pivot give a positive rotationX.
        float yDirection = -Math.signum(yOffsetFromPivot);

        float maxPushStrength = cardData.isDoubleSized ? (MAX_PUSH_STRENGTH) / 2 : MAX_PUSH_STRENGTH;

        float rotationX = yDirection * Math.min(
                BASE_PUSH_STRENGTH * Math.abs(yOffsetFromPivot / halfHeight),
                maxPushStrength);
        float rotationY = xDirection * Math.min(
                BASE_PUSH_STRENGTH * Math.abs(xOffsetFromPivot / halfWidth),
                maxPushStrength);

        // No start call is needed; a view property animation begins on its own at the next frame.
        view
                .animate()
                .rotationX(rotationX)
                .rotationY(rotationY)
                .setDuration(CARD_ROTATION_ANIMATION_DURATION);
    }

    /**
     * Binds a card to this recycled holder. cardData is assigned first because loadImage reads the
     * image from the field rather than from its argument. resetPivot clears any tilt left from a
     * previous card.
     */
    public void updateContent(SizedCard card, ItemPositionData positionData, Boolean cardIsNumbered) {
        this.cardData = card;

        updateCardSize(card);

        resetPivot();

        setTimestamp(card);
        setHeadline(card);
        setTopicTextView(card);
        setCardNumber(positionData, cardIsNumbered);
        loadImage(card);
        animateCardEntry();

        // Stored last, since setCardNumber uses the argument; only openArticle reads this field
        // later.
        this.positionData = positionData;
    }

    private void resetPivot() {
        itemView
                .animate()
                .rotationX(0)
                .rotationY(0)
                .setDuration(CARD_ROTATION_ANIMATION_DURATION);
    }

    private void openArticle() {
        // Needs updateContent to have run; before any bind, cardData is null.
        articleOpener.openArticle(positionData, cardData.articleId, indexConfig.getName());
    }

    private void animateCardEntry() {

        ScrollStateService.ScrollState scrollState = scrollStateService.getScrollState();

        // Cards bound while the list is still get no slide and appear in place.
        if (scrollState != ScrollStateService.ScrollState.NOT_SCROLLING) {

            int directionMultiplier = scrollState == ScrollStateService.ScrollState.SCROLLING_DOWN ? 1 : -1;

            // Random offset in [100, 200) px, negated when scrolling up, so the card starts
            // displaced in the scroll direction and slides back by the same amount.
            float offset = (float) (MIN_CARD_SLIDE_OFFSET + (MAX_CARD_SLIDE_OFFSET - MIN_CARD_SLIDE_OFFSET) * Math.random());
            offset *= directionMultiplier;

            itemView.setY(itemView.getY() + offset);

            // At velocities up to 3000 the factor is 3000/3000 = 1, giving 300 + 400 = 700 ms.
            // Faster scrolls shrink the factor but never below zero, so the duration stays within
            // 300 to 700 ms.
            long animationDuration =
                    MIN_CARD_SLIDE_DURATION +
                    (MAX_CARD_SLIDE_DURATION - MIN_CARD_SLIDE_DURATION) *
                    (MIN_CARD_SLIDE_VELOCITY / Math.max(scrollStateService.getVelocity(), MIN_CARD_SLIDE_VELOCITY));

            // translationYBy(-offset) undoes the setY shift, returning the card to its laid-out
            // position.
            itemView
                    .animate()
                    .translationYBy(-offset)
                    .setDuration(animationDuration)
                    .setInterpolator(new DecelerateInterpolator(CARD_DECELERATION))
                    .start();
        }
    }

    private void loadImage(SizedCard card) {
        int targetWidth = targetImageWidth(card);
        // Height follows width by the card's aspect ratio: at a width of 400 px, a double card
        // loads at 400 by 225 and a single one at 400 by 300.
        int targetHeight = (int)(targetWidth * aspectRatio(card));

        image.setContentDescription("Image: " + cardData.image.getAltText());

        imageLoader.resizeImageAndLoadIntoView(image, cardData.image, targetWidth, targetHeight);
    }

    private void updateCardSize(SizedCard card) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only staggered grid params have a span; under any other layout manager the size is left
        // untouched.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams)itemView.getLayoutParams();
            // Full span makes a double card cross every column; setLayoutParams is called so the
            // change gets laid out again.
            staggeredLayoutParams.setFullSpan(card.isDoubleSized);
            itemView.setLayoutParams(staggeredLayoutParams);
        }
    }

    private void setTimestamp(Card cardData) {
        timestamp.setText(timestampFormatter.format(cardData.timestamp));
        timestamp.setContentDescription("Age of story: " + timestampFormatter.accessibleFormat(cardData.timestamp));
        timestamp.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
    }

    private void setHeadline(SizedCard cardData) {
        headline.setText(cardData.text);
        headline.setContentDescription("Headline: " + cardData.text);
        headline.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));

        float textSize;
        if (cardData.isDoubleSized) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX below, which avoids
            // scaling the size twice.
            textSize = context.getResources().getDimension(R.dimen.index_card_large_headline_text_size);
        } else {
            textSize = context.getResources().getDimension(R.dimen.index_card_small_headline_text_size);
        }

        headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void setTopicTextView(Card cardData) {
        // The topic shows only when the card has one and this index config enables topic tags.
        boolean shouldDisplayTopic = (cardData.topic != null) && indexConfig.hasTopicTags();

        topic.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        String btnText = shouldDisplayTopic ? cardData.topic.name.toUpperCase() : "";
        topic.setText(btnText);
        topic.setContentDescription("Topic: " + btnText + ". Tap to show more stories on this topic");
        // INVISIBLE keeps the label's space, so the card layout is the same with or without a
        // topic. The label is also neither clickable nor focusable while hidden.
        int visibility = shouldDisplayTopic ? View.VISIBLE : View.INVISIBLE;
        topic.setVisibility(visibility);
        topic.setFocusable(shouldDisplayTopic);
        topic.setClickable(shouldDisplayTopic);

    }

    private void setCardNumber(ItemPositionData positionData, Boolean cardIsNumbered) {
        // Position is zero-based, so the first card reads as rank 1.
        Integer positionToDisplay = positionData.getPositionInSection() + 1;
        cardNumberBox.setText(positionToDisplay.toString());
        cardNumberBox.setContentDescription("Rank: " + positionToDisplay.toString());
        cardNumberBox.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
        // Unlike the topic label, GONE removes the number's space on unnumbered lists.
        int visibility = (cardIsNumbered) ? View.VISIBLE : View.GONE;
        cardNumberBox.setVisibility(visibility);
    }

    private int targetImageWidth(SizedCard card) {
        return imageWidthCalculator.getSizeOfCard(card.isDoubleSized);
    }

    private double aspectRatio(SizedCard card) {
        // That is 9/16 = 0.5625 for double cards and 12/16 = 0.75 for single ones.
        return card.isDoubleSized ? (1.0 / 16.0) * 9.0 : (1.0 / 16.0) * 12.0;
    }

}
