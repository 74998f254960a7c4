/*
 * Shows a swipeable run of comic story pages, one fragment per comic id passed in the launch
 * intent, with a banner ad loaded below the pager. The activity records which page fragment is
 * current and calls onPageSelected or onPageDeselected on it when that changes, so fragments can
 * check isPageShowing. Reaching the last page starts a paged fetch from whichever list opened the
 * screen, then appends the returned ids and refreshes the adapter. Fragments drive navigation back
 * through onNextPage, onPreviousPage and removeItem.
 */
package com.zalsabex.ads.activity.story;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.BaseAppActivity;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.api.web.GetComicRequest;
import com.zalsabex.ads.api.web.GetFavoriteRequest;
import com.zalsabex.ads.api.web.GetNewRequest;
import com.zalsabex.ads.api.web.GetStoryRequest;
import com.zalsabex.ads.fragment.BaseFragment.PageFragment;
import com.zalsabex.ads.fragment.BaseInterface.IPager;
import com.zalsabex.ads.fragment.StoryPageFragment;
import com.zalsabex.ads.helper.CubeOutTransformer;
import com.zalsabex.ads.helper.central.DoujinCentral;
import com.zalsabex.ads.helper.central.FavoriteCentral;
import com.zalsabex.ads.helper.central.NewCentral;
import com.zalsabex.ads.helper.central.StoryCentral;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.utility.OptionalUtils;
import com.zalsabex.ads.utility.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class StoryActivity extends BaseAppActivity implements ViewPager.OnPageChangeListener, StoryActivityListener, PageFragment.PageFragmentController {
	public static final String ARG_POSITION = "position";
	public static final String ARG_COMIC_ID = "comic_id";
	public static final String ARG_FROM = "from";
	/**
	 * Start index read from the intent, defaulting to 0; it is used only for the first
	 * setCurrentItem.
	 */
	int postition = 0;
	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	MenuPagerAdapter mPagerAdapter;
	private StoryPageFragment mCurrentFragment;
	/**
	 * Stays -1 until a fragment is recorded as current; manageFragmentLifeCycle and
	 * instantiateItem keep it equal to the shown item, and onNextPage and onPreviousPage step it.
	 */
	int mPagePosition = -1;
	/**
	 * Comic ids in pager order; the adapter takes its count and each page's id from this list,
	 * which grows as more batches arrive.
	 */
	ArrayList<Integer> mComicId;
	/**
	 * Only the most recently started fetch is kept, so onDestroy can cancel just that one.
	 */
	RequestCall mRequest;
	private String from;

	@Override
	public boolean isPageShowing(IPager fragment) {
		return mCurrentFragment == fragment;
	}

	/**
	 * If the current item's fragment is not yet in the adapter's map, getFragment returns null,
	 * nothing is selected, and mCurrentFragment becomes null.
	 */
	private void manageFragmentLifeCycle() {
		final int currentItem = mViewPager.getCurrentItem();
		StoryPageFragment fragment = mPagerAdapter.getFragment(currentItem);
		if (mCurrentFragment != fragment) {
			if (mCurrentFragment != null && mCurrentFragment instanceof IPager) {
				mCurrentFragment.onPageDeselected();
			}
			if (fragment instanceof IPager) {
				fragment.onPageSelected();
			}
			mCurrentFragment = fragment;
			mPagePosition = currentItem;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_activity);
		ButterKnife.bind(this);
		mComicId = getIntent().getIntegerArrayListExtra(ARG_COMIC_ID);
		postition = getIntent().getIntExtra(ARG_POSITION,0);
		from =  getIntent().getStringExtra(ARG_FROM);
		// The adapter is set before setCurrentItem, because ViewPager limits the requested item to
		// the adapter's count.
		mViewPager.setAdapter(mPagerAdapter = new MenuPagerAdapter(getSupportFragmentManager()));
		mViewPager.addOnPageChangeListener(this);
		mViewPager.setCurrentItem(postition);
		mViewPager.setPageTransformer(true, new CubeOutTransformer());
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the last started fetch, if there is one, when the screen goes away.
		OptionalUtils.ifPresent(mRequest,RequestCall::cancel);
	}



	@Override
	public void onNextPage() {
		// On the last page the screen closes instead of advancing; the pre-increment keeps
		// mPagePosition equal to the item passed to setCurrentItem.
		if(mPagePosition==mComicId.size()-1){
			finish();
		}else {
			mViewPager.setCurrentItem(++mPagePosition);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		manageFragmentLifeCycle();
		// On the last page, load the next page of ids (20 per page) from the list this screen was opened from
		if (position==mComicId.size()-1){
			if (from.equals(StoryCentral.FROM_STORY)) {
				// The batch number comes from the ids already held, 20 per batch: with 20 ids
				// loaded, 20/20+1 = 2 asks for the second batch. If from matches none of the four
				// sources, or the response has no body, nothing is added.
				mRequest=API.getStory(mComicId.size()/20+1, Utils.getUID(getApplicationContext()), rx->{
					if(rx.isPresent()){
						final GetStoryRequest.Data data = rx.body.getData();
						List<Integer> collect = StreamSupport.stream
								(data.comicList).map(Comic::getId).collect(Collectors.toList());
						// notifyDataSetChanged makes the adapter recount, and because
						// getItemPosition returns POSITION_NONE every existing page is rebuilt.
						mComicId.addAll(collect);
						mPagerAdapter.notifyDataSetChanged();
					}
				});
			}else if(from.equals(NewCentral.FROM_NEW)){
				mRequest=API.getNew(mComicId.size() / 20 + 1, Utils.getUID(getApplicationContext()), rx->{
					if(rx.isPresent()){
						final GetNewRequest.Data data = rx.body.getData();
						List<Integer> collect = StreamSupport.stream
								(data.comicList).map(Comic::getId).collect(Collectors.toList());
						mComicId.addAll(collect);
						mPagerAdapter.notifyDataSetChanged();
					}
				});
			}else if(from.equals(DoujinCentral.FROM_DOUJIN)){
				mRequest=API.getComic(mComicId.size() / 20 + 1, Utils.getUID(getApplicationContext()), rx->{
					if(rx.isPresent()){
						final GetComicRequest.Data data = rx.body.getData();
						List<Integer> collect = StreamSupport.stream
								(data.comicList).map(Comic::getId).collect(Collectors.toList());
						mComicId.addAll(collect);
						mPagerAdapter.notifyDataSetChanged();
					}
				});
			}else if(from.equals(FavoriteCentral.FROM_FAVORITE)){
				mRequest=API.getFavorite(mComicId.size() / 20 + 1, Utils.getUID(getApplicationContext()), rx->{
					if(rx.isPresent()){
						final GetFavoriteRequest.Data data = rx.body.getData();
						List<Integer> collect = StreamSupport.stream
								(data.comicList).map(Comic::getId).collect(Collectors.toList());
						mComicId.addAll(collect);
						mPagerAdapter.notifyDataSetChanged();
					}
				});
			}
		}
	}

	@Override
	public void onPreviousPage() {
		// Does nothing on the first page.
		if (mPagePosition != 0) {
			mViewPager.setCurrentItem(--mPagePosition);
		}
	}

	@Override
	public void removeItem(int id) {
		// The id's index is found first, so the list's remove-by-index overload is used rather
		// than remove-by-value.
		mComicId.remove(mComicId.indexOf(id));
		mPagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void waitUntilNavigationDrawerClose(Runnable action) {

	}

	/**
	 * Creates a StoryPageFragment for each id and keeps the live ones in mFragmentMap by position,
	 * so the activity can find the fragment being shown.
	 */
	private class MenuPagerAdapter extends FragmentStatePagerAdapter {
		private SparseArray<StoryPageFragment> mFragmentMap = new SparseArray<>();

		private MenuPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		private StoryPageFragment getFragment(int key) {
			return mFragmentMap.get(key);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The entry is dropped before the fragment is destroyed, so getFragment never hands
			// back a destroyed page.
			mFragmentMap.remove(position);
			super.destroyItem(container, position, object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			try {
				// A NullPointerException from the superclass is caught and printed so the pager
				// update does not crash the screen.
				super.finishUpdate(container);
			} catch (NullPointerException nullPointerException) {
				System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}

		@Override
		public int getCount() {
			if (mComicId != null)
				return mComicId.size();
			return 0;
		}

		@Override
		public Fragment getItem(int position) {
			return StoryPageFragment.newInstance(mComicId.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as gone forces a full rebuild after removals or appends, so
			// pages never keep ids from shifted positions.
			return POSITION_NONE;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "";
		}

		@Override
		public Fragment instantiateItem(ViewGroup container, int position) {
			StoryPageFragment fragment = (StoryPageFragment) super.instantiateItem(container, position);
			mFragmentMap.put(position, fragment);
			// Records the current fragment as it is created, so the first page shown is tracked
			// even when onPageSelected ran before it existed.
			if (mViewPager.getCurrentItem() == position) {
				mCurrentFragment = fragment;
				mPagePosition = position;
			}
			return fragment;
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			super.restoreState(state, loader);
			if (state != null) {
				// the super restored state, but not the mFragmentMap.  restore from fragments
				List fragments = null;
				try {
					// Reads the superclass's private fragment list by reflection; its index
					// matches pager position. If the field is missing or inaccessible, fragments
					// stays null and the map is left empty.
					Field mFragmentsField = FragmentStatePagerAdapter.class.
							getDeclaredField("mFragments");
					mFragmentsField.setAccessible(true);
					fragments = (List) mFragmentsField.get(this);
				} catch (NoSuchFieldException noSuchFieldException) {
				} catch (IllegalAccessException illegalAccessException) {
				}
				if (fragments != null) {
					for (int index = 0; index < fragments.size(); index++) {
						Object fragment = fragments.get(index);
						((SparseArray) mFragmentMap).put(index, fragment);
					}
				}
				// Uses whatever mPagePosition holds at this point; a position with no entry, such
				// as the initial -1, gives null.
				mCurrentFragment = mFragmentMap.get(mPagePosition);
			}
		}
	}
}
