/*
 * Finds the job list item's views in an inflated tree, passes them to MapJobListItemBinding, and
 * applies two fixed rounded backgrounds. The static table maps view ids to slots 3 to 74 of a
 * 75-slot array. Slots 0 to 2 are absent from the table; mapBindings finds them through view tags,
 * and they become priceLayout, actionButton and cardLayout. Construction clears those tags, tags
 * the root and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and calls setRoundedBackground only when bit 0x1 was
 * set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class MapJobListItemBindingImpl extends MapJobListItemBinding {
  /**
   * Null: the item includes no other binding layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each resource id to its slot in the bindings array. The slot, not the id's name, picks
   * the field: R.id.line at 35 becomes dividerView, R.id.tv_term2 at 27 becomes bannerText, and
   * R.id.title at 11 becomes salaryText.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports work even before invalidateAll
   * narrows the flags to 0x1. Bit 0x1 is the only bit that executeBindings tests.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.region_text, 4);
    sViewsWithIds.put(R.id.photo_frame, 5);
    sViewsWithIds.put(R.id.job_type_layout, 6);
    sViewsWithIds.put(R.id.content_container, 7);
    sViewsWithIds.put(R.id.infoLayout, 8);
    sViewsWithIds.put(R.id.countText, 9);
    sViewsWithIds.put(R.id.check_image, 10);
    sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.title, 11);
    sViewsWithIds.put(R.id.left_layout_2, 12);
    sViewsWithIds.put(R.id.right_layout, 13);
    sViewsWithIds.put(R.id.banner_label, 14);
    sViewsWithIds.put(R.id.wage_text, 15);
    sViewsWithIds.put(R.id.badge_text, 16);
    sViewsWithIds.put(R.id.tag_layout_2, 17);
    sViewsWithIds.put(R.id.star_image, 18);
    sViewsWithIds.put(R.id.time_text, 19);
    sViewsWithIds.put(R.id.arrow_image, 20);
    sViewsWithIds.put(R.id.job_type_text, 21);
    sViewsWithIds.put(R.id.benefit_layout, 22);
    sViewsWithIds.put(R.id.salary_unit_text, 23);
    sViewsWithIds.put(R.id.benefit_divider, 24);
    sViewsWithIds.put(R.id.benefit_text, 25);
    sViewsWithIds.put(R.id.layout_second, 26);
    sViewsWithIds.put(R.id.tv_term2, 27);
    sViewsWithIds.put(R.id.layout_no_review_itew7, 28);
    sViewsWithIds.put(R.id.deadline_text, 29);
    sViewsWithIds.put(R.id.date_text, 30);
    sViewsWithIds.put(R.id.thumb_image, 31);
    sViewsWithIds.put(R.id.banner_frame, 32);
    sViewsWithIds.put(R.id.extra_row_layout, 33);
    sViewsWithIds.put(R.id.footerLayout_2, 34);
    sViewsWithIds.put(R.id.line, 35);
    sViewsWithIds.put(R.id.company_text, 36);
    sViewsWithIds.put(R.id.logo_image, 37);
    sViewsWithIds.put(R.id.extra_layout, 38);
    sViewsWithIds.put(R.id.tag_list, 39);
    sViewsWithIds.put(R.id.bottomLayout_2, 40);
    sViewsWithIds.put(R.id.detail_layout_2, 41);
    sViewsWithIds.put(R.id.distance_text, 42);
    sViewsWithIds.put(R.id.separator_view_2, 43);
    sViewsWithIds.put(R.id.notice_text_2, 44);
    sViewsWithIds.put(R.id.dupCountText, 45);
    sViewsWithIds.put(R.id.adidTrack, 46);
    sViewsWithIds.put(R.id.jobTitleText, 47);
    sViewsWithIds.put(R.id.workTimeDot, 48);
    sViewsWithIds.put(R.id.workTimeText, 49);
    sViewsWithIds.put(R.id.workWeekText, 50);
    sViewsWithIds.put(R.id.jobKindIcon, 51);
    sViewsWithIds.put(R.id.jobKindText, 52);
    sViewsWithIds.put(R.id.jobNameDot, 53);
    sViewsWithIds.put(R.id.jobNameText, 54);
    sViewsWithIds.put(R.id.payText, 55);
    sViewsWithIds.put(R.id.payAvgText, 56);
    sViewsWithIds.put(R.id.zoomMessageText, 57);
    sViewsWithIds.put(R.id.distanceLayout, 58);
    sViewsWithIds.put(R.id.poiNameText, 59);
    sViewsWithIds.put(R.id.walkingText, 60);
    sViewsWithIds.put(R.id.workCompanyText, 61);
    sViewsWithIds.put(R.id.myJobIcon, 62);
    sViewsWithIds.put(R.id.scrapButton, 63);
    sViewsWithIds.put(R.id.applyButton, 64);
    sViewsWithIds.put(R.id.buttonLayout, 65);
    sViewsWithIds.put(R.id.detailClickLayout, 66);
    sViewsWithIds.put(R.id.termsText, 67);
    sViewsWithIds.put(R.id.regDateText, 68);
    sViewsWithIds.put(R.id.plusIcon, 69);
    sViewsWithIds.put(R.id.cardBackground, 70);
    sViewsWithIds.put(R.id.locationIcon, 71);
    sViewsWithIds.put(R.id.workDayIcon, 72);
    sViewsWithIds.put(R.id.overlapJobContainer, 73);
    sViewsWithIds.put(R.id.overlapJobCloseContainer, 74);
  }

  public MapJobListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 75 slots, one past the highest index 74, and passes the filled array to
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
  }

  private MapJobListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the type its parameter declares; if the layout holds a view of another
    // type, a ClassCastException is thrown here. Passes 0 as the local field count because nothing
    // is observed.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (LinearLayout) bindings[2],
        (ConstraintLayout) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[7],
        (ConstraintLayout) bindings[0], (TextView) bindings[15], (AppCompatTextView) bindings[4],
        (TextView) bindings[19], (AppCompatImageView) bindings[31], (LinearLayout) bindings[17],
        (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[20], (View) bindings[35],
        (FrameLayout) bindings[5], (AppCompatTextView) bindings[42], (ConstraintLayout) bindings[41],
        (LinearLayout) bindings[12], (LinearLayout) bindings[13], (AppCompatTextView) bindings[1],
        (TextView) bindings[16], (TextView) bindings[44], (View) bindings[43],
        (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[34], (LinearLayout) bindings[38],
        (AppCompatImageView) bindings[37], (AppCompatTextView) bindings[36], (RecyclerView) bindings[39],
        (LinearLayout) bindings[33], (FrameLayout) bindings[32], (AppCompatTextView) bindings[27],
        (ConstraintLayout) bindings[26], (TextView) bindings[14], (AppCompatTextView) bindings[30],
        (AppCompatTextView) bindings[29], (TextView) bindings[28], (AppCompatImageView) bindings[10],
        (TextView) bindings[21], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[23], (LinearLayout) bindings[22], (AppCompatTextView) bindings[25],
        (View) bindings[24], (TextView) bindings[45], (TextView) bindings[46], (TextView) bindings[47], (View) bindings[48], (TextView) bindings[49], (TextView) bindings[50], (AppCompatImageView) bindings[51], (TextView) bindings[52], (View) bindings[53], (TextView) bindings[54], (TextView) bindings[55], (TextView) bindings[56], (TextView) bindings[57], (LinearLayout) bindings[58], (TextView) bindings[59], (TextView) bindings[60], (TextView) bindings[61], (View) bindings[62], (View) bindings[63], (TextView) bindings[64], (View) bindings[65], (View) bindings[66], (TextView) bindings[67], (TextView) bindings[68], (View) bindings[69], (View) bindings[70], (View) bindings[71], (View) bindings[72], (ConstraintLayout) bindings[73], (ConstraintLayout) bindings[74]);
    // Clears the tags through which slots 2, 0 and 1 were found, freeing those tags for other use.
    this.cardLayout.setTag(null);
    this.priceLayout.setTag(null);
    this.actionButton.setTag(null);
    // Stores this binding on the root so the library can return it for that view later.
    setRootTag(root);
    // Schedules the first bind. Without the request nothing calls executeBindings, even though the
    // flags already hold bit 0x1 from their -1 start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is due. This holds from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step. An invalidateAll that arrives during the
      // bind then sets a fresh bit for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both backgrounds use only constants, so they are applied on a full invalidation and skipped
    // on any other pass.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdaptersKt.setRoundedBackground(this.cardLayout, 16f, 16f, 16f, 16f, "#ffffff", "#e5e8ec", 1f);
      // Calls the same adapter with 3f for the first four arguments, one color string, null in the
      // second color position and 0f last.
      BindingAdaptersKt.setRoundedBackground(this.actionButton, 3f, 3f, 3f, 3f, "#3396fe", null, 0f);
    }
  }
}
