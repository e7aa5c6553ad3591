/*
 * Connects the views of MainActivity's layout to the activity's fields and routes their clicks,
 * using the Butterknife runtime helpers. The constructor searches a root view for each id, checks
 * or casts the found view to the declared widget type, and stores it in the activity. For the 19
 * views named with a "method 'onClick'" description, it also installs a debouncing listener that
 * forwards to MainActivity.onClick and keeps a reference in this object. unbind undoes all of this
 * exactly once: it nulls the activity fields, then detaches each stored listener. A second unbind
 * call throws.
 */
package com.garnevik.screen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until the first unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These ...ClickTarget fields keep the views that received listeners. unbind nulls the
   * activity's own fields first, so it needs these separate references to reach the same views and
   * remove their listeners afterwards.
   */
  private View llyHomeClickTarget;

  private View llyVideoClickTarget;

  private View ibMoreClickTarget;

  private View llyTouVideoClickTarget;

  private View llyTouPictureClickTarget;

  private View llyTouMusicClickTarget;

  private View imgAddAirClickTarget;

  private View llyYkClickTarget;

  private View yhxyClickTarget;

  private View yszcClickTarget;

  private View llySetClickTarget;

  private View yjfkClickTarget;

  private View btnFaqitoupinClickTarget;

  private View btnJieshoutoupinClickTarget;

  private View LineYoukuClickTarget;

  private View LineXiguaClickTarget;

  private View LineMangguoClickTarget;

  private View LineSouhuClickTarget;

  private View tipsTitleClickTarget;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set on the activity, because each required lookup throws
   * when its id is not found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for every lookup. Binding runs in source order, so if one lookup
   * throws, the activity fields assigned before it stay set and no Unbinder is returned.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A single scratch variable is reused for each clickable view. Each view is found once, then
    // cast, stored and given a listener.
    View view;
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // The description names both the field and the method. A failed lookup therefore reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.lly_home, "field 'llyHome' and method 'onClick'");
    // castView checks the view already found instead of looking it up again. It throws if the view
    // is not a LinearLayout.
    target.llyHome = Utils.castView(view, R.id.lly_home, "field 'llyHome'", LinearLayout.class);
    llyHomeClickTarget = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been reset on the next main-thread pass. Rapid double taps therefore call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same onClick with the clicked view, so
        // MainActivity has to tell the views apart, for example by the view's id.
        target.onClick(clickedView);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call and installs no listener.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_video, "field 'llyVideo' and method 'onClick'");
    target.llyVideo = Utils.castView(view, R.id.lly_video, "field 'llyVideo'", LinearLayout.class);
    llyVideoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same click pattern is used here with an ImageButton as the target type.
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'onClick'");
    target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    ibMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_touVideo, "field 'llyTouVideo' and method 'onClick'");
    target.llyTouVideo = Utils.castView(view, R.id.lly_touVideo, "field 'llyTouVideo'", LinearLayout.class);
    llyTouVideoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_touPicture, "field 'llyTouPicture' and method 'onClick'");
    target.llyTouPicture = Utils.castView(view, R.id.lly_touPicture, "field 'llyTouPicture'", LinearLayout.class);
    llyTouPictureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_touMusic, "field 'llyTouMusic' and method 'onClick'");
    target.llyTouMusic = Utils.castView(view, R.id.lly_touMusic, "field 'llyTouMusic'", LinearLayout.class);
    llyTouMusicClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Layout containers, the text showing the IP and the list widget are only stored. They get no
    // listener and no entry among the ...ClickTarget fields.
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.llyRight = Utils.findRequiredViewAsType(source, R.id.lly_right, "field 'llyRight'", LinearLayout.class);
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
    target.llyLeft = Utils.findRequiredViewAsType(source, R.id.lly_left, "field 'llyLeft'", LinearLayout.class);
    target.tvThisIp = Utils.findRequiredViewAsType(source, R.id.tv_thisIp, "field 'tvThisIp'", TextView.class);
    target.scrollViewHome = Utils.findRequiredViewAsType(source, R.id.scrollView_home, "field 'scrollViewHome'", ScrollView.class);
    // RecyclerView comes from androidx, so the layout must use the androidx class under this id or
    // the type check throws.
    target.rclAirType = Utils.findRequiredViewAsType(source, R.id.rcl_airType, "field 'rclAirType'", RecyclerView.class);
    // The add image is typed as ImageView but is still clickable, so it is tracked in
    // imgAddAirClickTarget.
    view = Utils.findRequiredView(source, R.id.img_addAir, "field 'imgAddAir' and method 'onClick'");
    target.imgAddAir = Utils.castView(view, R.id.img_addAir, "field 'imgAddAir'", ImageView.class);
    imgAddAirClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgYk = Utils.findRequiredViewAsType(source, R.id.img_yk, "field 'imgYk'", ImageView.class);
    target.tvYk = Utils.findRequiredViewAsType(source, R.id.tv_yk, "field 'tvYk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_yk, "field 'llyYk' and method 'onClick'");
    target.llyYk = Utils.castView(view, R.id.lly_yk, "field 'llyYk'", LinearLayout.class);
    llyYkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onClick'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", LinearLayout.class);
    yhxyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onClick'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", LinearLayout.class);
    yszcClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The field is typed as RelativeLayout, so the element with this id must be a RelativeLayout
    // for the check to pass.
    target.llyLaySet = Utils.findRequiredViewAsType(source, R.id.lly_lay_set, "field 'llyLaySet'", RelativeLayout.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_set, "field 'llySet' and method 'onClick'");
    target.llySet = Utils.castView(view, R.id.lly_set, "field 'llySet'", LinearLayout.class);
    llySetClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjfk, "field 'yjfk' and method 'onClick'");
    target.yjfk = Utils.castView(view, R.id.yjfk, "field 'yjfk'", LinearLayout.class);
    yjfkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The next six bindings follow the same pattern. Each is cast to LinearLayout and forwards
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_faqitoupin, "field 'btnFaqitoupin' and method 'onClick'");
    target.btnFaqitoupin = Utils.castView(view, R.id.btn_faqitoupin, "field 'btnFaqitoupin'", LinearLayout.class);
    btnFaqitoupinClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jieshoutoupin, "field 'btnJieshoutoupin' and method 'onClick'");
    target.btnJieshoutoupin = Utils.castView(view, R.id.btn_jieshoutoupin, "field 'btnJieshoutoupin'", LinearLayout.class);
    btnJieshoutoupinClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Line_youku, "field 'LineYouku' and method 'onClick'");
    target.LineYouku = Utils.castView(view, R.id.Line_youku, "field 'LineYouku'", LinearLayout.class);
    LineYoukuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Line_xigua, "field 'LineXigua' and method 'onClick'");
    target.LineXigua = Utils.castView(view, R.id.Line_xigua, "field 'LineXigua'", LinearLayout.class);
    LineXiguaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Line_mangguo, "field 'LineMangguo' and method 'onClick'");
    target.LineMangguo = Utils.castView(view, R.id.Line_mangguo, "field 'LineMangguo'", LinearLayout.class);
    LineMangguoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Line_souhu, "field 'LineSouhu' and method 'onClick'");
    target.LineSouhu = Utils.castView(view, R.id.Line_souhu, "field 'LineSouhu'", LinearLayout.class);
    LineSouhuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A TextView can take clicks too. This one is the last of the 19 tracked click targets.
    view = Utils.findRequiredView(source, R.id.tips_title, "field 'tipsTitle' and method 'onClick'");
    target.tipsTitle = Utils.castView(view, R.id.tips_title, "field 'tipsTitle'", TextView.class);
    tipsTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The current target is copied to a local so the field can be cleared before the activity's
    // fields are released.
    MainActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException("Bindings already
    // cleared.") instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call hits the guard above even if the work below
    // fails partway.
    this.target = null;

    // Releases the activity's references to its views. Fields bound without listeners need nothing
    // more than this.
    target.imgHome = null;
    target.tvHome = null;
    target.llyHome = null;
    target.imgVideo = null;
    target.tvVideo = null;
    target.llyVideo = null;
    target.ibMore = null;
    target.llyTouVideo = null;
    target.llyTouPicture = null;
    target.llyTouMusic = null;
    target.setTitle = null;
    target.titleLayout = null;
    target.llyRight = null;
    target.llyBottom = null;
    target.llyLeft = null;
    target.tvThisIp = null;
    target.scrollViewHome = null;
    target.rclAirType = null;
    target.imgAddAir = null;
    target.imgYk = null;
    target.tvYk = null;
    target.llyYk = null;
    target.rlCenter = null;
    target.yhxy = null;
    target.yszc = null;
    target.view = null;
    target.llyLaySet = null;
    target.imgSet = null;
    target.tvSet = null;
    target.llySet = null;
    target.yjfk = null;
    target.btnFaqitoupin = null;
    target.btnJieshoutoupin = null;
    target.LineYouku = null;
    target.LineXigua = null;
    target.LineMangguo = null;
    target.LineSouhu = null;
    target.tipsTitle = null;

    // Each anonymous listener captures the final target, so removing it drops the view's link back
    // to the activity. The ...ClickTarget references are then cleared so this object holds no
    // views.
    llyHomeClickTarget.setOnClickListener(null);
    llyHomeClickTarget = null;
    llyVideoClickTarget.setOnClickListener(null);
    llyVideoClickTarget = null;
    ibMoreClickTarget.setOnClickListener(null);
    ibMoreClickTarget = null;
    llyTouVideoClickTarget.setOnClickListener(null);
    llyTouVideoClickTarget = null;
    llyTouPictureClickTarget.setOnClickListener(null);
    llyTouPictureClickTarget = null;
    llyTouMusicClickTarget.setOnClickListener(null);
    llyTouMusicClickTarget = null;
    imgAddAirClickTarget.setOnClickListener(null);
    imgAddAirClickTarget = null;
    llyYkClickTarget.setOnClickListener(null);
    llyYkClickTarget = null;
    yhxyClickTarget.setOnClickListener(null);
    yhxyClickTarget = null;
    yszcClickTarget.setOnClickListener(null);
    yszcClickTarget = null;
    llySetClickTarget.setOnClickListener(null);
    llySetClickTarget = null;
    yjfkClickTarget.setOnClickListener(null);
    yjfkClickTarget = null;
    btnFaqitoupinClickTarget.setOnClickListener(null);
    btnFaqitoupinClickTarget = null;
    btnJieshoutoupinClickTarget.setOnClickListener(null);
    btnJieshoutoupinClickTarget = null;
    LineYoukuClickTarget.setOnClickListener(null);
    LineYoukuClickTarget = null;
    LineXiguaClickTarget.setOnClickListener(null);
    LineXiguaClickTarget = null;
    LineMangguoClickTarget.setOnClickListener(null);
    LineMangguoClickTarget = null;
    LineSouhuClickTarget.setOnClickListener(null);
    LineSouhuClickTarget = null;
    // This is the last of the 19 detach steps. It must cover every ...ClickTarget set in the
    // constructor, because a field left null would make setOnClickListener throw.
    tipsTitleClickTarget.setOnClickListener(null);
    tipsTitleClickTarget = null;
  }
}
