/*
 * Handles touches for one card view. ACTION_MOVE drags the card by the finger's offset from the
 * down point and tilts it in proportion. ACTION_UP chooses between a click, a fling left, right or
 * up, and an animated return home. A fling animates the card off screen and then calls CardEvents;
 * from its start, isExiting blocks every further touch and fling. scrollCard, swipeLeft and
 * swipeRight give the same moves without touch, and with needSwipe off only clicks and resets
 * remain.
 */
package app.shared.core.address.card;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mivotia.xp.model.UserModel;

/**
 * 顶部卡片的拖动：左右拖过卡片宽度的 1/4 后松手，卡片飞出（左 / 右），向上拖过高度的 1/4 为上滑，
 * 拖动很小即为点击；其余情况卡片回到原位
 */
public class TopCardListener implements View.OnTouchListener {

    public static final int FLING_LEFT = -1;
    public static final int FLING_UP = 0;
    public static final int FLING_RIGHT = 1;

    /**
     * Milliseconds, used for both the fly-out and the return animation.
     */
    private static final long DURATION = 200;

    public View frame;
    public UserModel item;
    /**
     * Tilt in degrees at full progress, which a drag of half the card width or more reaches.
     */
    public float rotationDegrees;
    public CardEvents cardEvents;
    public boolean needSwipe = true;
    public float downX, downY;
    public boolean isExiting;
    /**
     * The system's slop; a release within this distance on both axes counts as a click.
     */
    public int touchSlop;

    public TopCardListener(View frame, UserModel item, float rotationDegrees, CardEvents cardEvents) {
        this.frame = frame;
        this.item = item;
        this.rotationDegrees = rotationDegrees;
        this.cardEvents = cardEvents;
        this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
    }

    public void setNeedSwipe(boolean needSwipe) {
        this.needSwipe = needSwipe;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Once a fling starts, touches are consumed and ignored. Nothing here clears isExiting, so
        // each listener flings at most once.
        if (isExiting) {
            return true;
        }
        // Offsets are computed before the switch. On ACTION_DOWN they use the previous down point
        // and are not used.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (needSwipe) {
                    moveTo(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click wins over a swipe, and horizontal wins over vertical. On a
                // 400-pixel-wide card, dx -120 passes the -100 threshold and flies left even if dy
                // is -500.
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    cardEvents.onItemClick(event, frame, item);
                    // Snaps the card back without animation after a click and reports progress 0.
                    moveTo(0, 0);
                } else if (needSwipe && dx < -frame.getWidth() / 4f) {
                    flingCard(FLING_LEFT);
                } else if (needSwipe && dx > frame.getWidth() / 4f) {
                    flingCard(FLING_RIGHT);
                } else if (needSwipe && dy < -frame.getHeight() / 4f) {
                    flingCard(FLING_UP);
                } else {
                    resetCard();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for example one a parent intercepted, sends the card home.
                resetCard();
                break;
        }
        return true;
    }

    /**
     * 卡片水平移动 xDistance（不飞出），通知拖动进度
     */
    public void scrollCard(int xDistance) {
        moveTo(xDistance, 0);
    }

    /**
     * 卡片飞出：FLING_LEFT 左，FLING_RIGHT 右，FLING_UP 上
     */
    public void flingCard(final int direction) {
        if (isExiting) {
            return;
        }
        isExiting = true;
        // Horizontal flings end at twice the card width, on the fling's side (direction -1 or 1),
        // and keep the current Y. The up fling keeps X and ends at minus twice the height.
        float toX = direction == FLING_UP ? frame.getTranslationX() : direction * frame.getWidth() * 2f;
        float toY = direction == FLING_UP ? -frame.getHeight() * 2f : frame.getTranslationY();
        frame.animate().translationX(toX).translationY(toY).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // 右 / 上飞出先报告该用户，之后每次飞出都报告卡片已移出（onCardExitedLeft）
                if (direction == FLING_RIGHT) {
                    cardEvents.onCardExitedRight(item);
                } else if (direction == FLING_UP) {
                    cardEvents.onCardSwipedUp(item);
                }
                cardEvents.onCardExitedLeft();
            }
        }).start();
    }

    public void swipeLeft() {
        flingCard(FLING_LEFT);
    }

    public void swipeRight() {
        flingCard(FLING_RIGHT);
    }

    /**
     * Sets absolute translation, so dx and dy are offsets from the card's rest position, not
     * steps.
     */
    private void moveTo(float dx, float dy) {
        frame.setTranslationX(dx);
        frame.setTranslationY(dy);
        // Progress is dx over half the width, clamped to -1..1. On a 400-pixel card, dx 100 gives
        // 0.5 and a rotation of half of rotationDegrees; a card not yet laid out (width 0) gives
        // 0, avoiding a division by zero.
        float progress = frame.getWidth() == 0 ? 0 : Math.max(-1, Math.min(1, dx / (frame.getWidth() / 2f)));
        frame.setRotation(rotationDegrees * progress);
        cardEvents.onScroll(progress, dx);
    }

    private void resetCard() {
        // Animates the card back, but reports progress 0 at once rather than when the animation
        // ends.
        frame.animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION).start();
        cardEvents.onScroll(0, 0);
    }

    /**
     * 卡片事件
     */
    public interface CardEvents {
        /**
         * 卡片飞出后移出（左、右、上都会调用），左飞出只有这一个回调
         */
        void onCardExitedLeft();

        void onCardExitedRight(UserModel userModel);

        void onScroll(float scrollProgressPercent, float scrollXDistance);

        void onCardSwipedUp(UserModel userModel);

        void onItemClick(MotionEvent event, View view, UserModel userModel);
    }
}
