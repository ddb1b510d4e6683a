/*
 * Shows a job's workplace photos in a swipeable pager, with a rounded page label above them.
 * onCreate reads the serialized list under "data" and the start index under "pos". It splits the
 * first item's logoPhoto field on commas into photo URLs and hands them to
 * WorkPlacePhotoPageAdapter, which loads each page's image with Glide. The label is filled once
 * for the start index, and again by the page change listener whenever another page is selected.
 */
package kr.co.draralia.webappalba.m.activity.newWindow;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.UiUtilities;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.BaseActivity;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

/**
 * 근무지 사진 보기 화면
 */
public class WorkPhotoActivity extends BaseActivity implements View.OnClickListener {

	private TextView			mPageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStatusBarColor(getColor(R.color.colorTransfer));

		mPageView = findViewById(R.id.page_view);
		
		// Any failure while building the rounded label background is swallowed, and the label
		// keeps the background from its layout.
		try {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.RECTANGLE);
			drawable.setCornerRadius(DPIUtil.with(this).dp2px(17));
			drawable.setColor(Color.parseColor("#73000000"));

			UiUtilities.setBackgroundDrawable(mPageView, drawable);
		} catch (Exception e) {
			// do nothing
		}

		findViewById(R.id.label_layout).setVisibility(View.VISIBLE);

		findViewById(R.id.capture_container).setVisibility(View.GONE);		
		findViewById(R.id.back_arrow).setOnClickListener(this);
		
		TextView title = findViewById(R.id.window_title);
		title.setText(getString(R.string.work_photo));

		// Without a data list there is nothing to show, so the screen closes at once.
		ArrayList<?> arrayList = (ArrayList<?>) getIntent().getSerializableExtra("data");
		if (arrayList == null) {
			finish();
			return;
		}

		int pos = getIntent().getIntExtra("pos", 0);

		final ResponseJobDetailInfo info = (ResponseJobDetailInfo) arrayList.get(0);
		// Each comma-separated entry becomes one pager page; for example "a.jpg,b.jpg" gives two
		// pages.
		final String[] logoPhoto = info.getLogoPhoto().split(",");

		// The label is set here as well as in the listener because selecting the start page need
		// not fire onPageSelected, as when pos is 0 and that page is already current.
		setCompanyPhotoPageCount(pos, logoPhoto.length);
		
		ViewPager viewPager = findViewById(R.id.viewPager);
		// Keeps up to three pages on each side of the current one instantiated.
		viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				
				setCompanyPhotoPageCount(position, logoPhoto.length);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		viewPager.setAdapter(new WorkPlacePhotoPageAdapter(logoPhoto));
		// Comes after setAdapter so the pager has pages to move to.
		viewPager.setCurrentItem(pos);
        
	}
	
	/**
	 * Converts the zero-based position to a one-based number; for example position 1 of two photos
	 * passes 2 and 2 to the string.
	 */
	private void setCompanyPhotoPageCount(int pos, int length) {
		UiUtilities.setHtmlText(mPageView, getString(R.string.work_photo_page, pos+1, length));
	}

	class WorkPlacePhotoPageAdapter extends PagerAdapter {
		private LayoutInflater 	mInflater;
		private String[] 			mPhotoUrl;

		WorkPlacePhotoPageAdapter(String[] photoUrl) {
			super();
			 mInflater = LayoutInflater.from(getApplicationContext());
			 mPhotoUrl = photoUrl;
		}

		@Override
		public int getCount() {
			return mPhotoUrl.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is keyed by its own root view, since instantiateItem returns that view as
			// the key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			WorkPhotoHolder holder = new WorkPhotoHolder();

			View view = mInflater.inflate(R.layout.jobdetail_workphoto_item_layout, null);
			holder.mWorkPhoto = view.findViewById(R.id.work_photo);
			view.setTag(holder);

			// 스킴이 없는 주소에는 "http:"를 붙인다
			String http = "http:";
			String logoPhotoUrl = mPhotoUrl[position];
			if (logoPhotoUrl.startsWith("http"))
				http = "";

			
			// Using the current time as the signature gives every load a new cache key, so earlier
			// cached copies never match and the image is fetched again; DATA keeps the fetched
			// source data on disk.
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.DATA)
					.signature(new ObjectKey(System.currentTimeMillis()));

			Glide.with(getApplicationContext())
					.load(Uri.parse(http + logoPhotoUrl))
					.apply(options)
					.into(holder.mWorkPhoto);

			container.addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem added and returned as this page's key.
			container.removeView((View)object);
		}
	}

	class WorkPhotoHolder {
		ImageView mWorkPhoto;
	}

	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.back_arrow) {
			finish();
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.jobdetail_work_photo_layout;
	}


}
