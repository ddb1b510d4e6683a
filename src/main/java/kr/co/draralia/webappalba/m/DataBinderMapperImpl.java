/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and turns
 * a root-view tag string back into a layout resource id. A tag goes through
 * InnerLayoutIdLookup.sKeys to a resource id. That resource id goes through layoutIds to a small
 * index, and the index picks a switch case that checks the view's tag once more before
 * constructing the binding. Both tables are static and filled once by static initializers:
 * layoutIds when this class initializes, and sKeys when the nested class is first touched. The
 * shown methods only read them afterwards. The multi-view overload only checks the first view's
 * tag and then returns null, and collectDependencies hands back the baseAdapters mapper from the
 * data binding library.
 */
package kr.co.draralia.webappalba.m;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.draralia.webappalba.m.databinding.ActivityApplyChatBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityApplyChatBridgeBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityDateTimeSubPopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityDaumRoadViewBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityDetailCompanyInfoBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityFileUploadBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityPushCenterBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityPushSetLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityRouteJobBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityRouteSearchBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivitySearchBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityVideoCallBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityVideoCallParticipantBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityWebBizHomeBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityWebSubPopBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AddonsChatViewBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AdultCertPopupLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AlbamapMapMarkerLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AlbareviewEmptyItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AlbareviewItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AppMainLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AutoSearchHolderBindingImpl;
import kr.co.draralia.webappalba.m.databinding.BarchartItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatCopyPopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatDateSectionItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatHeaderSectionItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatMorePopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatPersionCautionSectionItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatReportListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ChatReportPopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.CorpJobListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DaumPostWebLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailAgeStaticsLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailAlbaLocAgreementLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailAlbaReviewCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailApplyFreeMemoLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailApplyPopupItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailApplyWayCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyCompanyLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyPersonLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyWayLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailBottomBizBtnItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailBottomCallNumberLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCallApplyLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCareerStaticsLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCommonItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCompanyInfoCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCompanyInfoWorkphotoItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailCustomSettingNutgingLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailEducationLevelStaticsLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailForeignCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailFreeJobReRegCuponLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailFreeJobReRegLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailInterestPushAgreementLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailMainViewLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailMatchRatioCellInfoBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailPickerTimeLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailPopupMainLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailPreferMessagePopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailRecruitTermCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailReregJobLimitLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailReviewPickItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSafetyItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSexStaticsLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSimilarJobCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSimpleApplyLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailStaticsCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSubwayLineLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSummaryCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailSummaryRecruitInfoItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailTagItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailWebviewCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailWorkImageItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailWorkImageLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailWorkPlaceCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DetailWorkTermCellLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DialogEventAggrementBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DialogOkCancelPopupLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.DialogTwoButtonBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ForeignLanguageItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ForeignLanguageTagItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentCalendarLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentCommonUploadFileLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentImgUploadFileLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentMainLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentPushCenterLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteInputRecentListBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteJobListBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteLeadtimeBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteNmapBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSavedListBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSearchAutoCompleteBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSearchLastSavedBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentSearchListeningAwareBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentSeniorBannerDialogBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentSignSelectBrandDialogBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentTimpickerLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentVideoCallBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentVideoCallBottomNaviBindingImpl;
import kr.co.draralia.webappalba.m.databinding.FragmentWebLayerDialogBindingImpl;
import kr.co.draralia.webappalba.m.databinding.JobdetailSimilarJobMoreBtnItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.JobkindOnedepthItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.JobmoreDetailLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.LabelWindowLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ManagerEmployeeCommuteFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapJobListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapJobListLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapLocScrapListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchAutocompleteLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchJobkindLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchKewordItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchPopMainLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchPopupInputLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSearchSubwayLineLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapSectionItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapTermLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.MapZoneScrapLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NewWindowLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NewWindowWebLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NotificationCenterDateSectionLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NotificationCenterListFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NotificationCenterListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.NumberPickerLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PersonMyPushcenterBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PersonMyPushcenterItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerBoardItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerBoardLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerGridLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerHistoryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerJobGridItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerJobItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerListFirstItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerListSecondItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerListThirdItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerNLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerQueryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerRecommendLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerTownRadiusItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerTownRadiusLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerVerticalLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerWLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerWQueryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PickerWcQueryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PoiMessageLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PushSetItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PushSetSmartItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RecomAndSavedKeywordLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ReviewRecomRatioItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteDetailLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteLeadTimeLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteListDataItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteListHeaderBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteListStartEndDataItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteMyplaceItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteSpaceEmptyItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RouteTopEmptyItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SearchHistoryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SearchHotItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignBizTypeDialogBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignBrandListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignInLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignJoinMemberFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignJoinMemberLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignLicenseNumberDialogBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignMainLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignMetaDummyLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignMetaWebDummyFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignOutLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignSimpleItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SignSimpleLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SimilarApplyPopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SimilarjobListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.StoreLocationFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.TimePickerLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.WebWindowFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.WebWindowLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.WebviewPopLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.WorkLocationFragmentLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ActivityLocationSearchOnMapBindingImpl;
import kr.co.draralia.webappalba.m.databinding.AlbaStorySearcherHistoryItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.BizHomeCouponFlatItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.BizHomeCouponItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.BizHomeRecommendApplicantItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.LayoutRightFooterBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PromotionFullWindowFragmentBindingImpl;
import kr.co.draralia.webappalba.m.databinding.PromotionModalWindowFragmentBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightDrawerImgBannerLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightDrawerMyActiveMenuLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightDrawerPointCashLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightDrawerServiceMenuLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightDrawerSmartPicLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.RightServiceMenuItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.SmartpicListItemBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ToolboxItemLayoutBindingImpl;
import kr.co.draralia.webappalba.m.databinding.ToolboxLayoutBindingImpl;

/**
 * Maps data-binding layouts to their binding classes. Three tables must stay in step: layoutIds
 * (resource id to a private index from 1 to 204), the switch in getDataBinder (index to binding
 * class), and InnerLayoutIdLookup.sKeys (tag string to resource id). Adding a layout means
 * touching all three. Missing any one of them makes that layout either return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding index used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(204);

  static {
    // The key is a layout resource id and the value is the private index that the switch in
    // getDataBinder selects on. Indexes start at 1 because SparseIntArray.get returns 0 for a key
    // that was never put, and getDataBinder treats any result not above 0 as an unknown layout. So
    // R.layout.activity_apply_chat yields 1 and reaches case 1, while a resource id that is not in
    // this table yields 0 and falls through to the final return null.
    layoutIds.put(R.layout.activity_apply_chat, 1);
    // Each resource id should be put once and each index used once. A second put with the same
    // resource id silently replaces the earlier index. Two layouts sharing one index would both
    // reach the same case, and the layout whose root tag differs from that case's literal would
    // make getDataBinder throw IllegalArgumentException.
    layoutIds.put(R.layout.activity_apply_chat_bridge, 2);
    layoutIds.put(R.layout.activity_date_time_sub_pop_layout, 3);
    layoutIds.put(R.layout.activity_daum_road_view, 4);
    // The resource name has a double underscore, and both the tag literal in case 5 and the sKeys
    // key keep it character for character. Only the binding class name,
    // ActivityDetailCompanyInfoBindingImpl, drops it. Renaming this layout means changing the
    // resource reference here, the literal and class in case 5, and the sKeys entry together.
    layoutIds.put(R.layout.activity_detail_company__info, 5);
    layoutIds.put(R.layout.activity_file_upload, 6);
    layoutIds.put(R.layout.activity_push_center, 7);
    layoutIds.put(R.layout.activity_push_set_layout, 8);
    layoutIds.put(R.layout.activity_route_job, 9);
    layoutIds.put(R.layout.activity_route_search, 10);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. With 203 keys a lookup needs at most about eight halvings,
    // since 2 to the 8th is 256. The index value itself plays no part in that cost.
    layoutIds.put(R.layout.activity_search, 11);
    layoutIds.put(R.layout.activity_video_call, 12);
    layoutIds.put(R.layout.activity_video_call_participant, 13);
    layoutIds.put(R.layout.activity_web_biz_home, 14);
    layoutIds.put(R.layout.activity_web_sub_pop, 15);
    layoutIds.put(R.layout.addons_chat_view, 16);
    layoutIds.put(R.layout.adult_cert_popup_layout, 17);
    layoutIds.put(R.layout.albamap_map_marker_layout, 18);
    layoutIds.put(R.layout.albareview_empty_item_layout, 19);
    layoutIds.put(R.layout.albareview_item_layout, 20);
    // Index 21 pairs with case 21, which accepts only a root view whose tag equals
    // layout/app_main_layout_0 and then constructs AppMainLayoutBindingImpl. Suppose a view is
    // passed with this resource id but is tagged for another layout. Case 21 then throws
    // IllegalArgumentException and does not go on to look for a case that matches the tag.
    layoutIds.put(R.layout.app_main_layout, 21);
    layoutIds.put(R.layout.auto_search_holder, 22);
    layoutIds.put(R.layout.barchart_item_layout, 23);
    layoutIds.put(R.layout.chat_copy_pop_layout, 24);
    layoutIds.put(R.layout.chat_date_section_item, 25);
    layoutIds.put(R.layout.chat_header_section_item, 26);
    // A full round trip for this layout starts with getLayoutId given the tag
    // layout/chat_list_item_0. That call looks the string up in sKeys and returns
    // R.layout.chat_list_item. Passing that id to getDataBinder looks it up here and gets 27. Case
    // 27 compares the view's tag with the same string and, on a match, returns a new
    // ChatListItemBindingImpl.
    layoutIds.put(R.layout.chat_list_item, 27);
    layoutIds.put(R.layout.chat_more_pop_layout, 28);
    layoutIds.put(R.layout.chat_persion_caution_section_item, 29);
    layoutIds.put(R.layout.chat_report_list_item, 30);
    layoutIds.put(R.layout.chat_report_pop_layout, 31);
    // Only the pairing between a value here and a case label matters, not the number itself.
    // Moving corp_job_list_item to 205 would need case 32 relabelled 205 as well. If only this
    // line changed, the lookup would yield 205, no case would match, and getDataBinder would
    // return null for that layout instead of a binding.
    layoutIds.put(R.layout.corp_job_list_item, 32);
    layoutIds.put(R.layout.daum_post_web_layout, 33);
    // Indexes 34 to 77 hold the 44 layouts whose names start with detail_. The first 180 indexes
    // follow the layout names in plain string order. The switch cases and the first 180 sKeys
    // entries follow that same order, so a row here can be checked against its two partners by
    // position.
    layoutIds.put(R.layout.detail_age_statics_layout, 34);
    layoutIds.put(R.layout.detail_alba_loc_agreement_layout, 35);
    layoutIds.put(R.layout.detail_alba_review_cell_layout, 36);
    layoutIds.put(R.layout.detail_apply_free_memo_layout, 37);
    layoutIds.put(R.layout.detail_apply_popup_item_layout, 38);
    layoutIds.put(R.layout.detail_apply_way_cell_layout, 39);
    layoutIds.put(R.layout.detail_bottom_apply_company_layout, 40);
    layoutIds.put(R.layout.detail_bottom_apply_person_layout, 41);
    layoutIds.put(R.layout.detail_bottom_apply_way_layout, 42);
    layoutIds.put(R.layout.detail_bottom_biz_btn_item_layout, 43);
    layoutIds.put(R.layout.detail_bottom_call_number_layout, 44);
    layoutIds.put(R.layout.detail_call_apply_layout, 45);
    layoutIds.put(R.layout.detail_career_statics_layout, 46);
    layoutIds.put(R.layout.detail_common_item_layout, 47);
    layoutIds.put(R.layout.detail_company_info_cell_layout, 48);
    layoutIds.put(R.layout.detail_company_info_workphoto_item_layout, 49);
    layoutIds.put(R.layout.detail_custom_setting_nutging_layout, 50);
    layoutIds.put(R.layout.detail_education_level_statics_layout, 51);
    layoutIds.put(R.layout.detail_foreign_cell_layout, 52);
    layoutIds.put(R.layout.detail_free_job_re_reg_cupon_layout, 53);
    layoutIds.put(R.layout.detail_free_job_re_reg_layout, 54);
    layoutIds.put(R.layout.detail_interest_push_agreement_layout, 55);
    // Index 56 sends R.layout.detail_main_view_layout to case 56, which checks for the tag
    // layout/detail_main_view_layout_0 and builds DetailMainViewLayoutBindingImpl. The layout name
    // also appears in the tag literal, in the error message and in the sKeys key, so all three
    // must track any rename.
    layoutIds.put(R.layout.detail_main_view_layout, 56);
    layoutIds.put(R.layout.detail_match_ratio_cell_info, 57);
    layoutIds.put(R.layout.detail_picker_time_layout, 58);
    layoutIds.put(R.layout.detail_popup_main_layout, 59);
    layoutIds.put(R.layout.detail_prefer_message_pop_layout, 60);
    layoutIds.put(R.layout.detail_recruit_term_cell_layout, 61);
    layoutIds.put(R.layout.detail_rereg_job_limit_layout, 62);
    layoutIds.put(R.layout.detail_review_pick_item_layout, 63);
    layoutIds.put(R.layout.detail_safety_item_layout, 64);
    layoutIds.put(R.layout.detail_sex_statics_layout, 65);
    layoutIds.put(R.layout.detail_similar_job_cell_layout, 66);
    layoutIds.put(R.layout.detail_simple_apply_layout, 67);
    layoutIds.put(R.layout.detail_statics_cell_layout, 68);
    layoutIds.put(R.layout.detail_subway_line_layout, 69);
    layoutIds.put(R.layout.detail_summary_cell_layout, 70);
    layoutIds.put(R.layout.detail_summary_recruit_info_item_layout, 71);
    layoutIds.put(R.layout.detail_tag_item_layout, 72);
    layoutIds.put(R.layout.detail_webview_cell_layout, 73);
    layoutIds.put(R.layout.detail_work_image_item_layout, 74);
    layoutIds.put(R.layout.detail_work_image_layout, 75);
    layoutIds.put(R.layout.detail_work_place_cell_layout, 76);
    // Index 77 closes the detail_ run, and 78 opens the three dialog_ layouts at 78 to 80. Indexes
    // run with no gap from 1 to 180, so in this first run the highest index equals the number of
    // layouts.
    layoutIds.put(R.layout.detail_work_term_cell_layout, 77);
    layoutIds.put(R.layout.dialog_event_aggrement, 78);
    layoutIds.put(R.layout.dialog_ok_cancel_popup_layout, 79);
    layoutIds.put(R.layout.dialog_two_button, 80);
    layoutIds.put(R.layout.foreign_language_item_layout, 81);
    layoutIds.put(R.layout.foreign_language_tag_item_layout, 82);
    // Indexes 83 to 101 are the 19 fragment_ layouts of the first run. Inserting a new fragment_
    // layout here in name order would force renumbering every later index and its case label.
    // Appending it above the current highest index leaves every existing pair untouched.
    layoutIds.put(R.layout.fragment_calendar_layout, 83);
    layoutIds.put(R.layout.fragment_common_upload_file_layout, 84);
    layoutIds.put(R.layout.fragment_img_upload_file_layout, 85);
    layoutIds.put(R.layout.fragment_main_layout, 86);
    layoutIds.put(R.layout.fragment_push_center_layout, 87);
    layoutIds.put(R.layout.fragment_route_input_recent_list, 88);
    layoutIds.put(R.layout.fragment_route_job_list, 89);
    layoutIds.put(R.layout.fragment_route_leadtime, 90);
    layoutIds.put(R.layout.fragment_route_nmap, 91);
    layoutIds.put(R.layout.fragment_route_saved_list, 92);
    layoutIds.put(R.layout.fragment_route_search_auto_complete, 93);
    layoutIds.put(R.layout.fragment_route_search_last_saved, 94);
    layoutIds.put(R.layout.fragment_search_listening_aware, 95);
    layoutIds.put(R.layout.fragment_senior_banner_dialog, 96);
    layoutIds.put(R.layout.fragment_sign_select_brand_dialog, 97);
    layoutIds.put(R.layout.fragment_timpicker_layout, 98);
    layoutIds.put(R.layout.fragment_video_call, 99);
    layoutIds.put(R.layout.fragment_video_call_bottom_navi, 100);
    layoutIds.put(R.layout.fragment_web_layer_dialog, 101);
    layoutIds.put(R.layout.jobdetail_similar_job_more_btn_item, 102);
    layoutIds.put(R.layout.jobkind_onedepth_item_layout, 103);
    layoutIds.put(R.layout.jobmore_detail_layout, 104);
    layoutIds.put(R.layout.label_window_layout, 105);
    layoutIds.put(R.layout.manager_employee_commute_fragment_layout, 106);
    // Indexes 107 to 118 are the 12 map_ layouts. map_search_keword_item_layout keeps that exact
    // spelling in its tag literal and its sKeys key. Both lookups compare strings exactly, so the
    // layout name and those literals must stay identical letter for letter.
    layoutIds.put(R.layout.map_job_list_item, 107);
    layoutIds.put(R.layout.map_job_list_layout, 108);
    layoutIds.put(R.layout.map_loc_scrap_list_item, 109);
    layoutIds.put(R.layout.map_search_autocomplete_layout, 110);
    layoutIds.put(R.layout.map_search_jobkind_layout, 111);
    layoutIds.put(R.layout.map_search_keword_item_layout, 112);
    layoutIds.put(R.layout.map_search_pop_main_layout, 113);
    layoutIds.put(R.layout.map_search_popup_input_layout, 114);
    layoutIds.put(R.layout.map_search_subway_line_layout, 115);
    layoutIds.put(R.layout.map_section_item_layout, 116);
    layoutIds.put(R.layout.map_term_layout, 117);
    layoutIds.put(R.layout.map_zone_scrap_layout, 118);
    layoutIds.put(R.layout.new_window_layout, 119);
    layoutIds.put(R.layout.new_window_web_layout, 120);
    // Indexes 121 to 123 are the notification_center_ layouts. A list-item layout such as
    // notification_center_list_item gets its own index and case just like a full-screen layout;
    // the mapper draws no distinction between rows, dialogs and screens.
    layoutIds.put(R.layout.notification_center_date_section_layout, 121);
    layoutIds.put(R.layout.notification_center_list_fragment_layout, 122);
    layoutIds.put(R.layout.notification_center_list_item, 123);
    layoutIds.put(R.layout.number_picker_layout, 124);
    layoutIds.put(R.layout.person_my_pushcenter, 125);
    layoutIds.put(R.layout.person_my_pushcenter_item, 126);
    // Indexes 127 to 145 are the 19 picker_ layouts, the longest run after the detail_ layouts.
    // picker_n_layout at 137 and picker_w_layout at 143 are separate layouts, each with its own
    // tag literal, case and binding class.
    layoutIds.put(R.layout.picker_board_item, 127);
    layoutIds.put(R.layout.picker_board_layout, 128);
    layoutIds.put(R.layout.picker_grid_layout, 129);
    layoutIds.put(R.layout.picker_history_item, 130);
    layoutIds.put(R.layout.picker_item_layout, 131);
    layoutIds.put(R.layout.picker_job_grid_item_layout, 132);
    layoutIds.put(R.layout.picker_job_item_layout, 133);
    layoutIds.put(R.layout.picker_list_first_item_layout, 134);
    layoutIds.put(R.layout.picker_list_second_item_layout, 135);
    layoutIds.put(R.layout.picker_list_third_item_layout, 136);
    layoutIds.put(R.layout.picker_n_layout, 137);
    layoutIds.put(R.layout.picker_query_item, 138);
    layoutIds.put(R.layout.picker_recommend_layout, 139);
    layoutIds.put(R.layout.picker_town_radius_item, 140);
    layoutIds.put(R.layout.picker_town_radius_layout, 141);
    layoutIds.put(R.layout.picker_vertical_layout, 142);
    layoutIds.put(R.layout.picker_w_layout, 143);
    layoutIds.put(R.layout.picker_w_query_item, 144);
    layoutIds.put(R.layout.picker_wc_query_item, 145);
    layoutIds.put(R.layout.poi_message_layout, 146);
    layoutIds.put(R.layout.push_set_item_layout, 147);
    layoutIds.put(R.layout.push_set_smart_item_layout, 148);
    layoutIds.put(R.layout.recom_and_saved_keyword_layout, 149);
    layoutIds.put(R.layout.review_recom_ratio_item_layout, 150);
    // Indexes 151 to 158 are the eight route_ layouts. They include two whose names end in
    // empty_item, which still go through the same tag check and get their own binding classes in
    // cases 157 and 158.
    layoutIds.put(R.layout.route_detail_layout, 151);
    layoutIds.put(R.layout.route_lead_time_layout, 152);
    layoutIds.put(R.layout.route_list_data_item, 153);
    layoutIds.put(R.layout.route_list_header, 154);
    layoutIds.put(R.layout.route_list_start_end_data_item, 155);
    layoutIds.put(R.layout.route_myplace_item_layout, 156);
    layoutIds.put(R.layout.route_space_empty_item, 157);
    layoutIds.put(R.layout.route_top_empty_item, 158);
    layoutIds.put(R.layout.search_history_item, 159);
    layoutIds.put(R.layout.search_hot_item, 160);
    // Indexes 161 to 172 are the 12 sign_ layouts. sign_join_member_fragment_layout at 164 sorts
    // before sign_join_member_layout at 165 because f comes before l at the first differing
    // character. Cases 164 and 165 keep that same order.
    layoutIds.put(R.layout.sign_biz_type_dialog, 161);
    layoutIds.put(R.layout.sign_brand_list_item, 162);
    layoutIds.put(R.layout.sign_in_layout, 163);
    layoutIds.put(R.layout.sign_join_member_fragment_layout, 164);
    layoutIds.put(R.layout.sign_join_member_layout, 165);
    layoutIds.put(R.layout.sign_license_number_dialog, 166);
    layoutIds.put(R.layout.sign_main_layout, 167);
    layoutIds.put(R.layout.sign_meta_dummy_layout, 168);
    layoutIds.put(R.layout.sign_meta_web_dummy_fragment_layout, 169);
    layoutIds.put(R.layout.sign_out_layout, 170);
    layoutIds.put(R.layout.sign_simple_item, 171);
    layoutIds.put(R.layout.sign_simple_layout, 172);
    layoutIds.put(R.layout.similar_apply_pop_layout, 173);
    // similar_apply_pop_layout gets 173 and similarjob_list_item gets 174 because the underscore
    // character sorts before the letter j. The same two names appear in that order among the cases
    // and among the sKeys entries.
    layoutIds.put(R.layout.similarjob_list_item, 174);
    layoutIds.put(R.layout.store_location_fragment_layout, 175);
    layoutIds.put(R.layout.time_picker_layout, 176);
    layoutIds.put(R.layout.web_window_fragment_layout, 177);
    layoutIds.put(R.layout.web_window_layout, 178);
    // web_window_layout at 178 comes before webview_pop_layout at 179 because the underscore after
    // web sorts before the letter v. This order is only a convention for lining rows up across the
    // tables; none of the lookups rely on it.
    layoutIds.put(R.layout.webview_pop_layout, 179);
    // Index 180 ends the first run. No layout is given 181, so there is no case 181 either.
    // SparseIntArray stores only the keys that were put, so the skipped number takes no space, and
    // the next put starts the second run at 182.
    layoutIds.put(R.layout.work_location_fragment_layout, 180);
    // Bindings of the screens outside this first table (drawers, business home, promotions, the
    // toolbox, the story searcher, the map location picker).
    layoutIds.put(R.layout.activity_location_search_on_map, 182);
    // Index 183 has no case in the switch. For a view of activity_right_person, getDataBinder
    // still throws RuntimeException when the tag is null. With any non-null tag it leaves the
    // switch unmatched and returns null. getLayoutId still resolves this layout's tag through
    // sKeys.
    layoutIds.put(R.layout.activity_right_person, 183);
    // Index 184 is paired again: case 184 checks the tag
    // layout/alba_story_searcher_history_item_0. Between 182 and 204, indexes with and without a
    // case are interleaved, so each line here has to be checked against the switch on its own.
    layoutIds.put(R.layout.alba_story_searcher_history_item, 184);
    layoutIds.put(R.layout.biz_home_coupon_flat_item, 185);
    layoutIds.put(R.layout.biz_home_coupon_item, 186);
    layoutIds.put(R.layout.biz_home_recommend_applicant_item, 187);
    // Indexes 188 to 191, the four fragment_biz_home_ layouts, have no case labels. getDataBinder
    // returns null for their views, or throws RuntimeException when the view has no tag. Their
    // sKeys entries still turn their tag strings into resource ids.
    layoutIds.put(R.layout.fragment_biz_home_dialog_content, 188);
    layoutIds.put(R.layout.fragment_biz_home_dialog_layer, 189);
    layoutIds.put(R.layout.fragment_biz_home_dialog_msg, 190);
    layoutIds.put(R.layout.fragment_biz_home_extra, 191);
    // Index 192 is paired again: case 192 checks layout/layout_right_footer_0 and builds
    // LayoutRightFooterBindingImpl. In the switch, case 192 directly follows case 187, with
    // nothing for the four indexes in between.
    layoutIds.put(R.layout.layout_right_footer, 192);
    layoutIds.put(R.layout.promotion_full_window_fragment, 193);
    layoutIds.put(R.layout.promotion_modal_window_fragment, 194);
    layoutIds.put(R.layout.right_drawer_img_banner_layout, 195);
    layoutIds.put(R.layout.right_drawer_my_active_menu_layout, 196);
    // Index 197 is the last index without a case. Once a view of right_drawer_person_header passes
    // the null-tag check, it leaves the switch unmatched and getDataBinder returns null. Its
    // neighbours 196 and 198 both have cases.
    layoutIds.put(R.layout.right_drawer_person_header, 197);
    layoutIds.put(R.layout.right_drawer_point_cash_layout, 198);
    layoutIds.put(R.layout.right_drawer_service_menu_layout, 199);
    layoutIds.put(R.layout.right_drawer_smart_pic_layout, 200);
    // Index 201 goes to case 201 for right_service_menu_item. The name sorts after the
    // right_drawer_ layouts at 195 to 200 because d comes before s, and before smartpic_list_item
    // at 202.
    layoutIds.put(R.layout.right_service_menu_item, 201);
    layoutIds.put(R.layout.smartpic_list_item, 202);
    layoutIds.put(R.layout.toolbox_item_layout, 203);
    // After this put layoutIds holds 203 entries: 1 to 180 and 182 to 204. Of these, 197 have a
    // case in the switch. The six without one are 183, 188, 189, 190, 191 and 197.
    layoutIds.put(R.layout.toolbox_layout, 204);
    // The last index, 204, equals the capacity passed to the SparseIntArray, so the block fills it
    // without growing. An index only needs to be unique, positive and match a case label. It is
    // unrelated to the R.layout value, and renumbering needs the switch renumbered the same way.
  }

  /**
   * Returns the mappers this one depends on, here a single mapper from the data binding library's
   * baseAdapters package. The list is built fresh on every call, so a caller that changes it does
   * not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call rather than cached. The fully qualified name is
    // needed because that class shares the simple name DataBinderMapperImpl with this one, which
    // the bare name would refer to.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout resource id and one inflated root view into a binding. It maps the resource
   * id through layoutIds to an index, rejects an untagged view, and lets the case for that index
   * compare the view's tag with the layout's tag string before constructing the binding. It
   * returns null for a resource id not in layoutIds and for the six indexes that have no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, which is why no layout is
    // given index 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index goes on to the tag check. A resource id outside the table skips
    // straight to the final return null without reading the tag, so an untagged view of an unknown
    // layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared by whichever case runs. It is an Object, and
      // String.equals returns false for anything that is not a String with the same characters.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException before the switch, so the
      // IllegalArgumentException in each case only ever reports a tag that is present but wrong.
      // This check also runs for indexes without a case, so those still throw on an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index from 1 to 204 has a case, so a positive index
      // always returns or throws. An index put into layoutIds without a matching case would fall
      // out of the switch and return null silently.
      switch(localizedLayoutId) {
        // Each case follows one shape: compare the tag with one literal, return a new binding on a
        // match, and throw otherwise. Every block ends in a return or a throw, so no break is
        // needed and control never falls into the next case.
        case  1: {
          // With the literal as the receiver, the comparison runs String.equals, so the result
          // does not depend on how the tag's own class implements equals. The match is exact,
          // case-sensitive and over the whole string.
          if ("layout/activity_apply_chat_0".equals(tag)) {
            // The binding receives the component passed in and the root view. Nothing is cached
            // here, so two calls with the same view construct two separate binding objects.
            return new ActivityApplyChatBindingImpl(component, view);
          }
          // The message embeds the layout name and the received tag, turned into text by string
          // concatenation. A wrongly tagged view thus shows both which layout was expected and
          // what tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_apply_chat is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_apply_chat_bridge_0".equals(tag)) {
            return new ActivityApplyChatBridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_chat_bridge is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_date_time_sub_pop_layout_0".equals(tag)) {
            return new ActivityDateTimeSubPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_time_sub_pop_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_daum_road_view_0".equals(tag)) {
            return new ActivityDaumRoadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daum_road_view is invalid. Received: " + tag);
        }
        case  5: {
          // This literal keeps the double underscore of activity_detail_company__info, while the
          // class constructed just below drops it. The two names are independent, and only this
          // literal has to equal the view's tag.
          if ("layout/activity_detail_company__info_0".equals(tag)) {
            return new ActivityDetailCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_company__info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_file_upload_0".equals(tag)) {
            return new ActivityFileUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_upload is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_push_center_0".equals(tag)) {
            return new ActivityPushCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_center is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_push_set_layout_0".equals(tag)) {
            return new ActivityPushSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_set_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_route_job_0".equals(tag)) {
            return new ActivityRouteJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_job is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_route_search_0".equals(tag)) {
            return new ActivityRouteSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_search is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  12: {
          // Matching is exact. Suppose a view tagged layout/activity_video_call_participant_0 is
          // passed with the resource id of activity_video_call. It reaches case 12 and throws, so
          // a shared prefix between two layout names never lets one case accept the other's view.
          if ("layout/activity_video_call_0".equals(tag)) {
            return new ActivityVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_video_call_participant_0".equals(tag)) {
            return new ActivityVideoCallParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call_participant is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_web_biz_home_0".equals(tag)) {
            return new ActivityWebBizHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_biz_home is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_web_sub_pop_0".equals(tag)) {
            return new ActivityWebSubPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_sub_pop is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/addons_chat_view_0".equals(tag)) {
            return new AddonsChatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addons_chat_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/adult_cert_popup_layout_0".equals(tag)) {
            return new AdultCertPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adult_cert_popup_layout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/albamap_map_marker_layout_0".equals(tag)) {
            return new AlbamapMapMarkerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for albamap_map_marker_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/albareview_empty_item_layout_0".equals(tag)) {
            return new AlbareviewEmptyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for albareview_empty_item_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/albareview_item_layout_0".equals(tag)) {
            return new AlbareviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for albareview_item_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/app_main_layout_0".equals(tag)) {
            return new AppMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_main_layout is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/auto_search_holder_0".equals(tag)) {
            return new AutoSearchHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_search_holder is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/barchart_item_layout_0".equals(tag)) {
            return new BarchartItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barchart_item_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/chat_copy_pop_layout_0".equals(tag)) {
            return new ChatCopyPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_copy_pop_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/chat_date_section_item_0".equals(tag)) {
            return new ChatDateSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_date_section_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/chat_header_section_item_0".equals(tag)) {
            return new ChatHeaderSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_header_section_item is invalid. Received: " + tag);
        }
        // Case 27 ends the round trip traced for index 27 of layoutIds: the tag
        // layout/chat_list_item_0 matches here and a new ChatListItemBindingImpl is returned.
        case  27: {
          if ("layout/chat_list_item_0".equals(tag)) {
            return new ChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/chat_more_pop_layout_0".equals(tag)) {
            return new ChatMorePopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_more_pop_layout is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/chat_persion_caution_section_item_0".equals(tag)) {
            return new ChatPersionCautionSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_persion_caution_section_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/chat_report_list_item_0".equals(tag)) {
            return new ChatReportListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_report_list_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/chat_report_pop_layout_0".equals(tag)) {
            return new ChatReportPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_report_pop_layout is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/corp_job_list_item_0".equals(tag)) {
            return new CorpJobListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for corp_job_list_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/daum_post_web_layout_0".equals(tag)) {
            return new DaumPostWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daum_post_web_layout is invalid. Received: " + tag);
        }
        // Case 34 opens the detail_ cases. They run unbroken to case 77, in the same order as
        // indexes 34 to 77 of layoutIds.
        case  34: {
          if ("layout/detail_age_statics_layout_0".equals(tag)) {
            return new DetailAgeStaticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_age_statics_layout is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/detail_alba_loc_agreement_layout_0".equals(tag)) {
            return new DetailAlbaLocAgreementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_alba_loc_agreement_layout is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/detail_alba_review_cell_layout_0".equals(tag)) {
            return new DetailAlbaReviewCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_alba_review_cell_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/detail_apply_free_memo_layout_0".equals(tag)) {
            return new DetailApplyFreeMemoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_apply_free_memo_layout is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/detail_apply_popup_item_layout_0".equals(tag)) {
            return new DetailApplyPopupItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_apply_popup_item_layout is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/detail_apply_way_cell_layout_0".equals(tag)) {
            return new DetailApplyWayCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_apply_way_cell_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/detail_bottom_apply_company_layout_0".equals(tag)) {
            return new DetailBottomApplyCompanyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_apply_company_layout is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/detail_bottom_apply_person_layout_0".equals(tag)) {
            return new DetailBottomApplyPersonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_apply_person_layout is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/detail_bottom_apply_way_layout_0".equals(tag)) {
            return new DetailBottomApplyWayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_apply_way_layout is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/detail_bottom_biz_btn_item_layout_0".equals(tag)) {
            return new DetailBottomBizBtnItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_biz_btn_item_layout is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/detail_bottom_call_number_layout_0".equals(tag)) {
            return new DetailBottomCallNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_call_number_layout is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/detail_call_apply_layout_0".equals(tag)) {
            return new DetailCallApplyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_call_apply_layout is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/detail_career_statics_layout_0".equals(tag)) {
            return new DetailCareerStaticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_career_statics_layout is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/detail_common_item_layout_0".equals(tag)) {
            return new DetailCommonItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_common_item_layout is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/detail_company_info_cell_layout_0".equals(tag)) {
            return new DetailCompanyInfoCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_company_info_cell_layout is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/detail_company_info_workphoto_item_layout_0".equals(tag)) {
            return new DetailCompanyInfoWorkphotoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_company_info_workphoto_item_layout is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/detail_custom_setting_nutging_layout_0".equals(tag)) {
            return new DetailCustomSettingNutgingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_custom_setting_nutging_layout is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/detail_education_level_statics_layout_0".equals(tag)) {
            return new DetailEducationLevelStaticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_education_level_statics_layout is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/detail_foreign_cell_layout_0".equals(tag)) {
            return new DetailForeignCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_foreign_cell_layout is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/detail_free_job_re_reg_cupon_layout_0".equals(tag)) {
            return new DetailFreeJobReRegCuponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_free_job_re_reg_cupon_layout is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/detail_free_job_re_reg_layout_0".equals(tag)) {
            return new DetailFreeJobReRegLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_free_job_re_reg_layout is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/detail_interest_push_agreement_layout_0".equals(tag)) {
            return new DetailInterestPushAgreementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_interest_push_agreement_layout is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/detail_main_view_layout_0".equals(tag)) {
            return new DetailMainViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_main_view_layout is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/detail_match_ratio_cell_info_0".equals(tag)) {
            return new DetailMatchRatioCellInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_match_ratio_cell_info is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/detail_picker_time_layout_0".equals(tag)) {
            return new DetailPickerTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_picker_time_layout is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/detail_popup_main_layout_0".equals(tag)) {
            return new DetailPopupMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_popup_main_layout is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/detail_prefer_message_pop_layout_0".equals(tag)) {
            return new DetailPreferMessagePopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_prefer_message_pop_layout is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/detail_recruit_term_cell_layout_0".equals(tag)) {
            return new DetailRecruitTermCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_recruit_term_cell_layout is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/detail_rereg_job_limit_layout_0".equals(tag)) {
            return new DetailReregJobLimitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_rereg_job_limit_layout is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/detail_review_pick_item_layout_0".equals(tag)) {
            return new DetailReviewPickItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_review_pick_item_layout is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/detail_safety_item_layout_0".equals(tag)) {
            return new DetailSafetyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_safety_item_layout is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/detail_sex_statics_layout_0".equals(tag)) {
            return new DetailSexStaticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_sex_statics_layout is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/detail_similar_job_cell_layout_0".equals(tag)) {
            return new DetailSimilarJobCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_similar_job_cell_layout is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/detail_simple_apply_layout_0".equals(tag)) {
            return new DetailSimpleApplyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_simple_apply_layout is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/detail_statics_cell_layout_0".equals(tag)) {
            return new DetailStaticsCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_statics_cell_layout is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/detail_subway_line_layout_0".equals(tag)) {
            return new DetailSubwayLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_subway_line_layout is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/detail_summary_cell_layout_0".equals(tag)) {
            return new DetailSummaryCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_summary_cell_layout is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/detail_summary_recruit_info_item_layout_0".equals(tag)) {
            return new DetailSummaryRecruitInfoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_summary_recruit_info_item_layout is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/detail_tag_item_layout_0".equals(tag)) {
            return new DetailTagItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_tag_item_layout is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/detail_webview_cell_layout_0".equals(tag)) {
            return new DetailWebviewCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_webview_cell_layout is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/detail_work_image_item_layout_0".equals(tag)) {
            return new DetailWorkImageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_work_image_item_layout is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/detail_work_image_layout_0".equals(tag)) {
            return new DetailWorkImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_work_image_layout is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/detail_work_place_cell_layout_0".equals(tag)) {
            return new DetailWorkPlaceCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_work_place_cell_layout is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/detail_work_term_cell_layout_0".equals(tag)) {
            return new DetailWorkTermCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_work_term_cell_layout is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/dialog_event_aggrement_0".equals(tag)) {
            return new DialogEventAggrementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event_aggrement is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/dialog_ok_cancel_popup_layout_0".equals(tag)) {
            return new DialogOkCancelPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ok_cancel_popup_layout is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/dialog_two_button_0".equals(tag)) {
            return new DialogTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/foreign_language_item_layout_0".equals(tag)) {
            return new ForeignLanguageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_language_item_layout is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/foreign_language_tag_item_layout_0".equals(tag)) {
            return new ForeignLanguageTagItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_language_tag_item_layout is invalid. Received: " + tag);
        }
        // Case 83 opens the fragment_ cases 83 to 101. Each of them builds a class whose name is
        // the layout name in camel case plus BindingImpl, as fragment_calendar_layout becomes
        // FragmentCalendarLayoutBindingImpl here.
        case  83: {
          if ("layout/fragment_calendar_layout_0".equals(tag)) {
            return new FragmentCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_layout is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_common_upload_file_layout_0".equals(tag)) {
            return new FragmentCommonUploadFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_upload_file_layout is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_img_upload_file_layout_0".equals(tag)) {
            return new FragmentImgUploadFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_img_upload_file_layout is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_main_layout_0".equals(tag)) {
            return new FragmentMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_layout is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_push_center_layout_0".equals(tag)) {
            return new FragmentPushCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_center_layout is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_route_input_recent_list_0".equals(tag)) {
            return new FragmentRouteInputRecentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_input_recent_list is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_route_job_list_0".equals(tag)) {
            return new FragmentRouteJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_job_list is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_route_leadtime_0".equals(tag)) {
            return new FragmentRouteLeadtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_leadtime is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_route_nmap_0".equals(tag)) {
            return new FragmentRouteNmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_nmap is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_route_saved_list_0".equals(tag)) {
            return new FragmentRouteSavedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_saved_list is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_route_search_auto_complete_0".equals(tag)) {
            return new FragmentRouteSearchAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_search_auto_complete is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_route_search_last_saved_0".equals(tag)) {
            return new FragmentRouteSearchLastSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_search_last_saved is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_search_listening_aware_0".equals(tag)) {
            return new FragmentSearchListeningAwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_listening_aware is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_senior_banner_dialog_0".equals(tag)) {
            return new FragmentSeniorBannerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_senior_banner_dialog is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_sign_select_brand_dialog_0".equals(tag)) {
            return new FragmentSignSelectBrandDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_select_brand_dialog is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_timpicker_layout_0".equals(tag)) {
            return new FragmentTimpickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timpicker_layout is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_video_call_0".equals(tag)) {
            return new FragmentVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call is invalid. Received: " + tag);
        }
        case  100: {
          // Case 100 checks layout/fragment_video_call_bottom_navi_0 and case 99 checks
          // layout/fragment_video_call_0. One literal is a prefix of the other, but equals
          // compares whole strings, so neither case accepts the other layout's view.
          if ("layout/fragment_video_call_bottom_navi_0".equals(tag)) {
            return new FragmentVideoCallBottomNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call_bottom_navi is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/fragment_web_layer_dialog_0".equals(tag)) {
            return new FragmentWebLayerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_layer_dialog is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/jobdetail_similar_job_more_btn_item_0".equals(tag)) {
            return new JobdetailSimilarJobMoreBtnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jobdetail_similar_job_more_btn_item is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/jobkind_onedepth_item_layout_0".equals(tag)) {
            return new JobkindOnedepthItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jobkind_onedepth_item_layout is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/jobmore_detail_layout_0".equals(tag)) {
            return new JobmoreDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jobmore_detail_layout is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/label_window_layout_0".equals(tag)) {
            return new LabelWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_window_layout is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/manager_employee_commute_fragment_layout_0".equals(tag)) {
            return new ManagerEmployeeCommuteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manager_employee_commute_fragment_layout is invalid. Received: " + tag);
        }
        // Case 107 opens the map_ cases, 107 to 118, matching the 12 map_ indexes in layoutIds.
        case  107: {
          if ("layout/map_job_list_item_0".equals(tag)) {
            return new MapJobListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_job_list_item is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/map_job_list_layout_0".equals(tag)) {
            return new MapJobListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_job_list_layout is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/map_loc_scrap_list_item_0".equals(tag)) {
            return new MapLocScrapListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_loc_scrap_list_item is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/map_search_autocomplete_layout_0".equals(tag)) {
            return new MapSearchAutocompleteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_autocomplete_layout is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/map_search_jobkind_layout_0".equals(tag)) {
            return new MapSearchJobkindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_jobkind_layout is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/map_search_keword_item_layout_0".equals(tag)) {
            return new MapSearchKewordItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_keword_item_layout is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/map_search_pop_main_layout_0".equals(tag)) {
            return new MapSearchPopMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_pop_main_layout is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/map_search_popup_input_layout_0".equals(tag)) {
            return new MapSearchPopupInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_popup_input_layout is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/map_search_subway_line_layout_0".equals(tag)) {
            return new MapSearchSubwayLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_search_subway_line_layout is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/map_section_item_layout_0".equals(tag)) {
            return new MapSectionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_section_item_layout is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/map_term_layout_0".equals(tag)) {
            return new MapTermLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_term_layout is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/map_zone_scrap_layout_0".equals(tag)) {
            return new MapZoneScrapLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_zone_scrap_layout is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/new_window_layout_0".equals(tag)) {
            return new NewWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_window_layout is invalid. Received: " + tag);
        }
        case  120: {
          // Case 120 differs from case 119 only in the layout name inside the literal. A view
          // inflated from new_window_layout but routed here with the resource id of
          // new_window_web_layout throws, and the message shows both the expected layout and the
          // tag received.
          if ("layout/new_window_web_layout_0".equals(tag)) {
            return new NewWindowWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_window_web_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/notification_center_date_section_layout_0".equals(tag)) {
            return new NotificationCenterDateSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_date_section_layout is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/notification_center_list_fragment_layout_0".equals(tag)) {
            return new NotificationCenterListFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_list_fragment_layout is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/notification_center_list_item_0".equals(tag)) {
            return new NotificationCenterListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_list_item is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/number_picker_layout_0".equals(tag)) {
            return new NumberPickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_picker_layout is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/person_my_pushcenter_0".equals(tag)) {
            return new PersonMyPushcenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_my_pushcenter is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/person_my_pushcenter_item_0".equals(tag)) {
            return new PersonMyPushcenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_my_pushcenter_item is invalid. Received: " + tag);
        }
        // Case 127 opens the picker_ cases, which continue to case 145. picker_board_item and
        // picker_board_layout are separate layouts with separate tags and bindings.
        case  127: {
          if ("layout/picker_board_item_0".equals(tag)) {
            return new PickerBoardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_board_item is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/picker_board_layout_0".equals(tag)) {
            return new PickerBoardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_board_layout is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/picker_grid_layout_0".equals(tag)) {
            return new PickerGridLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_grid_layout is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/picker_history_item_0".equals(tag)) {
            return new PickerHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_history_item is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/picker_item_layout_0".equals(tag)) {
            return new PickerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_item_layout is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/picker_job_grid_item_layout_0".equals(tag)) {
            return new PickerJobGridItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_job_grid_item_layout is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/picker_job_item_layout_0".equals(tag)) {
            return new PickerJobItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_job_item_layout is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/picker_list_first_item_layout_0".equals(tag)) {
            return new PickerListFirstItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_list_first_item_layout is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/picker_list_second_item_layout_0".equals(tag)) {
            return new PickerListSecondItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_list_second_item_layout is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/picker_list_third_item_layout_0".equals(tag)) {
            return new PickerListThirdItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_list_third_item_layout is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/picker_n_layout_0".equals(tag)) {
            return new PickerNLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_n_layout is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/picker_query_item_0".equals(tag)) {
            return new PickerQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_query_item is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/picker_recommend_layout_0".equals(tag)) {
            return new PickerRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_recommend_layout is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/picker_town_radius_item_0".equals(tag)) {
            return new PickerTownRadiusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_town_radius_item is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/picker_town_radius_layout_0".equals(tag)) {
            return new PickerTownRadiusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_town_radius_layout is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/picker_vertical_layout_0".equals(tag)) {
            return new PickerVerticalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_vertical_layout is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/picker_w_layout_0".equals(tag)) {
            return new PickerWLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_w_layout is invalid. Received: " + tag);
        }
        case  144: {
          // Cases 144 and 145 differ only by the c in picker_wc_query_item. The exact comparison
          // keeps the two apart, and each builds its own class: PickerWQueryItemBindingImpl or
          // PickerWcQueryItemBindingImpl.
          if ("layout/picker_w_query_item_0".equals(tag)) {
            return new PickerWQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_w_query_item is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/picker_wc_query_item_0".equals(tag)) {
            return new PickerWcQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_wc_query_item is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/poi_message_layout_0".equals(tag)) {
            return new PoiMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_message_layout is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/push_set_item_layout_0".equals(tag)) {
            return new PushSetItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for push_set_item_layout is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/push_set_smart_item_layout_0".equals(tag)) {
            return new PushSetSmartItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for push_set_smart_item_layout is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/recom_and_saved_keyword_layout_0".equals(tag)) {
            return new RecomAndSavedKeywordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recom_and_saved_keyword_layout is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/review_recom_ratio_item_layout_0".equals(tag)) {
            return new ReviewRecomRatioItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_recom_ratio_item_layout is invalid. Received: " + tag);
        }
        // Case 151 opens the route_ cases 151 to 158, matching the route_ indexes in layoutIds.
        case  151: {
          if ("layout/route_detail_layout_0".equals(tag)) {
            return new RouteDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_detail_layout is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/route_lead_time_layout_0".equals(tag)) {
            return new RouteLeadTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_lead_time_layout is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/route_list_data_item_0".equals(tag)) {
            return new RouteListDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_data_item is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/route_list_header_0".equals(tag)) {
            return new RouteListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_header is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/route_list_start_end_data_item_0".equals(tag)) {
            return new RouteListStartEndDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_start_end_data_item is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/route_myplace_item_layout_0".equals(tag)) {
            return new RouteMyplaceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_myplace_item_layout is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/route_space_empty_item_0".equals(tag)) {
            return new RouteSpaceEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_space_empty_item is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/route_top_empty_item_0".equals(tag)) {
            return new RouteTopEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_top_empty_item is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/search_hot_item_0".equals(tag)) {
            return new SearchHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_item is invalid. Received: " + tag);
        }
        // Case 161 opens the sign_ cases 161 to 172, which follow the same name order as their
        // indexes.
        case  161: {
          if ("layout/sign_biz_type_dialog_0".equals(tag)) {
            return new SignBizTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_biz_type_dialog is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/sign_brand_list_item_0".equals(tag)) {
            return new SignBrandListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_brand_list_item is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/sign_in_layout_0".equals(tag)) {
            return new SignInLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_layout is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/sign_join_member_fragment_layout_0".equals(tag)) {
            return new SignJoinMemberFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_join_member_fragment_layout is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/sign_join_member_layout_0".equals(tag)) {
            return new SignJoinMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_join_member_layout is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/sign_license_number_dialog_0".equals(tag)) {
            return new SignLicenseNumberDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_license_number_dialog is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/sign_main_layout_0".equals(tag)) {
            return new SignMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_main_layout is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/sign_meta_dummy_layout_0".equals(tag)) {
            return new SignMetaDummyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_meta_dummy_layout is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/sign_meta_web_dummy_fragment_layout_0".equals(tag)) {
            return new SignMetaWebDummyFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_meta_web_dummy_fragment_layout is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/sign_out_layout_0".equals(tag)) {
            return new SignOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_out_layout is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/sign_simple_item_0".equals(tag)) {
            return new SignSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_simple_item is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/sign_simple_layout_0".equals(tag)) {
            return new SignSimpleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_simple_layout is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/similar_apply_pop_layout_0".equals(tag)) {
            return new SimilarApplyPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for similar_apply_pop_layout is invalid. Received: " + tag);
        }
        // Case 174 for similarjob_list_item follows case 173 for similar_apply_pop_layout, in the
        // same order as their indexes in layoutIds.
        case  174: {
          if ("layout/similarjob_list_item_0".equals(tag)) {
            return new SimilarjobListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for similarjob_list_item is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/store_location_fragment_layout_0".equals(tag)) {
            return new StoreLocationFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_location_fragment_layout is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/time_picker_layout_0".equals(tag)) {
            return new TimePickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker_layout is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/web_window_fragment_layout_0".equals(tag)) {
            return new WebWindowFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_window_fragment_layout is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/web_window_layout_0".equals(tag)) {
            return new WebWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_window_layout is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/webview_pop_layout_0".equals(tag)) {
            return new WebviewPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_pop_layout is invalid. Received: " + tag);
        }
        // Case 180 is the last case of the first run. The switch has no case 181, and since no
        // layout is given index 181, that number can never arrive here.
        case  180: {
          if ("layout/work_location_fragment_layout_0".equals(tag)) {
            return new WorkLocationFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_location_fragment_layout is invalid. Received: " + tag);
        }
        // Case 182 opens the second run. The next label is 184, because index 183, given to
        // activity_right_person in layoutIds, has no case. Views of that layout leave the switch,
        // and getDataBinder returns null.
        case  182: {
          if ("layout/activity_location_search_on_map_0".equals(tag)) {
            return new ActivityLocationSearchOnMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_search_on_map is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/alba_story_searcher_history_item_0".equals(tag)) {
            return new AlbaStorySearcherHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alba_story_searcher_history_item is invalid. Received: " + tag);
        }
        // Cases 185 and 186 build separate classes for biz_home_coupon_flat_item and
        // biz_home_coupon_item. Their literals differ only by the word flat, and the exact
        // comparison keeps them apart.
        case  185: {
          if ("layout/biz_home_coupon_flat_item_0".equals(tag)) {
            return new BizHomeCouponFlatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_home_coupon_flat_item is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/biz_home_coupon_item_0".equals(tag)) {
            return new BizHomeCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_home_coupon_item is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/biz_home_recommend_applicant_item_0".equals(tag)) {
            return new BizHomeRecommendApplicantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_home_recommend_applicant_item is invalid. Received: " + tag);
        }
        // Case 192 directly follows case 187. Indexes 188 to 191 have no cases, so views of the
        // four fragment_biz_home_ layouts get null from this method.
        case  192: {
          if ("layout/layout_right_footer_0".equals(tag)) {
            return new LayoutRightFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_right_footer is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/promotion_full_window_fragment_0".equals(tag)) {
            return new PromotionFullWindowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_full_window_fragment is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/promotion_modal_window_fragment_0".equals(tag)) {
            return new PromotionModalWindowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_modal_window_fragment is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/right_drawer_img_banner_layout_0".equals(tag)) {
            return new RightDrawerImgBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_drawer_img_banner_layout is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/right_drawer_my_active_menu_layout_0".equals(tag)) {
            return new RightDrawerMyActiveMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_drawer_my_active_menu_layout is invalid. Received: " + tag);
        }
        // Case 198 directly follows case 196. Index 197, given to right_drawer_person_header, has
        // no case and yields null once past the null-tag check.
        case  198: {
          if ("layout/right_drawer_point_cash_layout_0".equals(tag)) {
            return new RightDrawerPointCashLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_drawer_point_cash_layout is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/right_drawer_service_menu_layout_0".equals(tag)) {
            return new RightDrawerServiceMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_drawer_service_menu_layout is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/right_drawer_smart_pic_layout_0".equals(tag)) {
            return new RightDrawerSmartPicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_drawer_smart_pic_layout is invalid. Received: " + tag);
        }
        case  201: {
          if ("layout/right_service_menu_item_0".equals(tag)) {
            return new RightServiceMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_service_menu_item is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/smartpic_list_item_0".equals(tag)) {
            return new SmartpicListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smartpic_list_item is invalid. Received: " + tag);
        }
        // Case 203 handles toolbox_item_layout. toolbox_layout at 204 is a separate layout with
        // its own tag literal and binding class.
        case  203: {
          if ("layout/toolbox_item_layout_0".equals(tag)) {
            return new ToolboxItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbox_item_layout is invalid. Received: " + tag);
        }
        // Case 204 is the last and matches the highest index in layoutIds. A new layout would take
        // 205, needs a matching case and sKeys entry, and would ideally raise the capacities used
        // by both tables.
        case  204: {
          // Any index above 204 put into layoutIds would pass the positive check, find no case
          // after this one, and end in the return null below.
          if ("layout/toolbox_layout_0".equals(tag)) {
            return new ToolboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbox_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached in two ways: layoutIds has no entry for the resource id (index 0), or the index is
    // one of 183, 188 to 191 or 197, which have no case. Callers see the same null in both
    // situations, so the result alone does not tell which one happened.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. This overload has no case that builds
   * a binding, so every input either throws or returns null, including every layout in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything is read. This keeps views[0] below from
    // throwing NullPointerException on a null array or ArrayIndexOutOfBoundsException on an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as in the single-view overload: an unknown resource id gives 0 and
    // skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined. A null
      // element at position 0 would throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout an untagged first view throws, as in the single-view overload. A
        // tagged first view still leads to the null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string to its layout resource id, or to 0 when the tag is null or
   * unknown. The result can go straight to getDataBinder: 0 is not a layout resource id and so is
   * not a key of layoutIds, and that call then returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup. A null tag therefore never
    // triggers the nested class's static initializer and its 203 puts.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag reaches sKeys. By the language's class initialization
    // rules, this runs InnerLayoutIdLookup's static block to completion before the lookup. Later
    // calls only read the filled map, and HashMap.get returns null for a tag it does not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only when it is not null, so an unknown tag yields 0 rather than a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a name for a binding variable id, but only for BR._all; every other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BR names only _all; the binding classes hold their variable ids as numbers.
    return localId == BR._all ? "_all" : null;
  }

  // Maps layout tags to their layout resource ids.
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 204 makes HashMap size its table to 256 with a threshold of 192 at the
     * default load factor of 0.75, so the last 12 of the 204 entries resize it once. sKeys is
     * written only in the static block below and is only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(204);

    static {
      // Keys are the exact tag strings that the switch compares against, each built from layout/,
      // the layout name and _0. Values are resource ids, not the indexes of layoutIds. So the tag
      // layout/activity_apply_chat_0 returns R.layout.activity_apply_chat from getLayoutId, and
      // layoutIds then maps that id to 1.
      sKeys.put("layout/activity_apply_chat_0", R.layout.activity_apply_chat);
      sKeys.put("layout/activity_apply_chat_bridge_0", R.layout.activity_apply_chat_bridge);
      sKeys.put("layout/activity_date_time_sub_pop_layout_0", R.layout.activity_date_time_sub_pop_layout);
      sKeys.put("layout/activity_daum_road_view_0", R.layout.activity_daum_road_view);
      // The key keeps the double underscore of activity_detail_company__info, just as the literal
      // in case 5 does. A key spelled with a single underscore would make getLayoutId return 0 for
      // views of this layout.
      sKeys.put("layout/activity_detail_company__info_0", R.layout.activity_detail_company__info);
      sKeys.put("layout/activity_file_upload_0", R.layout.activity_file_upload);
      sKeys.put("layout/activity_push_center_0", R.layout.activity_push_center);
      sKeys.put("layout/activity_push_set_layout_0", R.layout.activity_push_set_layout);
      sKeys.put("layout/activity_route_job_0", R.layout.activity_route_job);
      sKeys.put("layout/activity_route_search_0", R.layout.activity_route_search);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_video_call_0", R.layout.activity_video_call);
      sKeys.put("layout/activity_video_call_participant_0", R.layout.activity_video_call_participant);
      sKeys.put("layout/activity_web_biz_home_0", R.layout.activity_web_biz_home);
      sKeys.put("layout/activity_web_sub_pop_0", R.layout.activity_web_sub_pop);
      sKeys.put("layout/addons_chat_view_0", R.layout.addons_chat_view);
      sKeys.put("layout/adult_cert_popup_layout_0", R.layout.adult_cert_popup_layout);
      sKeys.put("layout/albamap_map_marker_layout_0", R.layout.albamap_map_marker_layout);
      sKeys.put("layout/albareview_empty_item_layout_0", R.layout.albareview_empty_item_layout);
      sKeys.put("layout/albareview_item_layout_0", R.layout.albareview_item_layout);
      sKeys.put("layout/app_main_layout_0", R.layout.app_main_layout);
      sKeys.put("layout/auto_search_holder_0", R.layout.auto_search_holder);
      sKeys.put("layout/barchart_item_layout_0", R.layout.barchart_item_layout);
      sKeys.put("layout/chat_copy_pop_layout_0", R.layout.chat_copy_pop_layout);
      sKeys.put("layout/chat_date_section_item_0", R.layout.chat_date_section_item);
      sKeys.put("layout/chat_header_section_item_0", R.layout.chat_header_section_item);
      // This entry starts the chat_list_item round trip. The tag maps to R.layout.chat_list_item,
      // layoutIds maps that id to 27, and case 27 builds ChatListItemBindingImpl.
      sKeys.put("layout/chat_list_item_0", R.layout.chat_list_item);
      sKeys.put("layout/chat_more_pop_layout_0", R.layout.chat_more_pop_layout);
      sKeys.put("layout/chat_persion_caution_section_item_0", R.layout.chat_persion_caution_section_item);
      sKeys.put("layout/chat_report_list_item_0", R.layout.chat_report_list_item);
      sKeys.put("layout/chat_report_pop_layout_0", R.layout.chat_report_pop_layout);
      sKeys.put("layout/corp_job_list_item_0", R.layout.corp_job_list_item);
      sKeys.put("layout/daum_post_web_layout_0", R.layout.daum_post_web_layout);
      // Entries for the 44 detail_ layouts start here, in the same order as indexes 34 to 77.
      // Throughout the first 180 entries of this block, the nth entry corresponds to index n of
      // layoutIds.
      sKeys.put("layout/detail_age_statics_layout_0", R.layout.detail_age_statics_layout);
      sKeys.put("layout/detail_alba_loc_agreement_layout_0", R.layout.detail_alba_loc_agreement_layout);
      sKeys.put("layout/detail_alba_review_cell_layout_0", R.layout.detail_alba_review_cell_layout);
      sKeys.put("layout/detail_apply_free_memo_layout_0", R.layout.detail_apply_free_memo_layout);
      sKeys.put("layout/detail_apply_popup_item_layout_0", R.layout.detail_apply_popup_item_layout);
      sKeys.put("layout/detail_apply_way_cell_layout_0", R.layout.detail_apply_way_cell_layout);
      sKeys.put("layout/detail_bottom_apply_company_layout_0", R.layout.detail_bottom_apply_company_layout);
      sKeys.put("layout/detail_bottom_apply_person_layout_0", R.layout.detail_bottom_apply_person_layout);
      sKeys.put("layout/detail_bottom_apply_way_layout_0", R.layout.detail_bottom_apply_way_layout);
      sKeys.put("layout/detail_bottom_biz_btn_item_layout_0", R.layout.detail_bottom_biz_btn_item_layout);
      sKeys.put("layout/detail_bottom_call_number_layout_0", R.layout.detail_bottom_call_number_layout);
      sKeys.put("layout/detail_call_apply_layout_0", R.layout.detail_call_apply_layout);
      sKeys.put("layout/detail_career_statics_layout_0", R.layout.detail_career_statics_layout);
      sKeys.put("layout/detail_common_item_layout_0", R.layout.detail_common_item_layout);
      sKeys.put("layout/detail_company_info_cell_layout_0", R.layout.detail_company_info_cell_layout);
      sKeys.put("layout/detail_company_info_workphoto_item_layout_0", R.layout.detail_company_info_workphoto_item_layout);
      sKeys.put("layout/detail_custom_setting_nutging_layout_0", R.layout.detail_custom_setting_nutging_layout);
      sKeys.put("layout/detail_education_level_statics_layout_0", R.layout.detail_education_level_statics_layout);
      sKeys.put("layout/detail_foreign_cell_layout_0", R.layout.detail_foreign_cell_layout);
      sKeys.put("layout/detail_free_job_re_reg_cupon_layout_0", R.layout.detail_free_job_re_reg_cupon_layout);
      sKeys.put("layout/detail_free_job_re_reg_layout_0", R.layout.detail_free_job_re_reg_layout);
      sKeys.put("layout/detail_interest_push_agreement_layout_0", R.layout.detail_interest_push_agreement_layout);
      sKeys.put("layout/detail_main_view_layout_0", R.layout.detail_main_view_layout);
      sKeys.put("layout/detail_match_ratio_cell_info_0", R.layout.detail_match_ratio_cell_info);
      sKeys.put("layout/detail_picker_time_layout_0", R.layout.detail_picker_time_layout);
      sKeys.put("layout/detail_popup_main_layout_0", R.layout.detail_popup_main_layout);
      sKeys.put("layout/detail_prefer_message_pop_layout_0", R.layout.detail_prefer_message_pop_layout);
      sKeys.put("layout/detail_recruit_term_cell_layout_0", R.layout.detail_recruit_term_cell_layout);
      sKeys.put("layout/detail_rereg_job_limit_layout_0", R.layout.detail_rereg_job_limit_layout);
      sKeys.put("layout/detail_review_pick_item_layout_0", R.layout.detail_review_pick_item_layout);
      sKeys.put("layout/detail_safety_item_layout_0", R.layout.detail_safety_item_layout);
      sKeys.put("layout/detail_sex_statics_layout_0", R.layout.detail_sex_statics_layout);
      sKeys.put("layout/detail_similar_job_cell_layout_0", R.layout.detail_similar_job_cell_layout);
      sKeys.put("layout/detail_simple_apply_layout_0", R.layout.detail_simple_apply_layout);
      sKeys.put("layout/detail_statics_cell_layout_0", R.layout.detail_statics_cell_layout);
      sKeys.put("layout/detail_subway_line_layout_0", R.layout.detail_subway_line_layout);
      sKeys.put("layout/detail_summary_cell_layout_0", R.layout.detail_summary_cell_layout);
      sKeys.put("layout/detail_summary_recruit_info_item_layout_0", R.layout.detail_summary_recruit_info_item_layout);
      sKeys.put("layout/detail_tag_item_layout_0", R.layout.detail_tag_item_layout);
      sKeys.put("layout/detail_webview_cell_layout_0", R.layout.detail_webview_cell_layout);
      sKeys.put("layout/detail_work_image_item_layout_0", R.layout.detail_work_image_item_layout);
      sKeys.put("layout/detail_work_image_layout_0", R.layout.detail_work_image_layout);
      sKeys.put("layout/detail_work_place_cell_layout_0", R.layout.detail_work_place_cell_layout);
      sKeys.put("layout/detail_work_term_cell_layout_0", R.layout.detail_work_term_cell_layout);
      sKeys.put("layout/dialog_event_aggrement_0", R.layout.dialog_event_aggrement);
      sKeys.put("layout/dialog_ok_cancel_popup_layout_0", R.layout.dialog_ok_cancel_popup_layout);
      sKeys.put("layout/dialog_two_button_0", R.layout.dialog_two_button);
      sKeys.put("layout/foreign_language_item_layout_0", R.layout.foreign_language_item_layout);
      sKeys.put("layout/foreign_language_tag_item_layout_0", R.layout.foreign_language_tag_item_layout);
      // The fragment_ entries from here correspond to indexes 83 to 101. As with every value in
      // this map, each is a resource id that getDataBinder translates to an index through
      // layoutIds on its own.
      sKeys.put("layout/fragment_calendar_layout_0", R.layout.fragment_calendar_layout);
      sKeys.put("layout/fragment_common_upload_file_layout_0", R.layout.fragment_common_upload_file_layout);
      sKeys.put("layout/fragment_img_upload_file_layout_0", R.layout.fragment_img_upload_file_layout);
      sKeys.put("layout/fragment_main_layout_0", R.layout.fragment_main_layout);
      sKeys.put("layout/fragment_push_center_layout_0", R.layout.fragment_push_center_layout);
      sKeys.put("layout/fragment_route_input_recent_list_0", R.layout.fragment_route_input_recent_list);
      sKeys.put("layout/fragment_route_job_list_0", R.layout.fragment_route_job_list);
      sKeys.put("layout/fragment_route_leadtime_0", R.layout.fragment_route_leadtime);
      sKeys.put("layout/fragment_route_nmap_0", R.layout.fragment_route_nmap);
      sKeys.put("layout/fragment_route_saved_list_0", R.layout.fragment_route_saved_list);
      sKeys.put("layout/fragment_route_search_auto_complete_0", R.layout.fragment_route_search_auto_complete);
      sKeys.put("layout/fragment_route_search_last_saved_0", R.layout.fragment_route_search_last_saved);
      sKeys.put("layout/fragment_search_listening_aware_0", R.layout.fragment_search_listening_aware);
      sKeys.put("layout/fragment_senior_banner_dialog_0", R.layout.fragment_senior_banner_dialog);
      sKeys.put("layout/fragment_sign_select_brand_dialog_0", R.layout.fragment_sign_select_brand_dialog);
      sKeys.put("layout/fragment_timpicker_layout_0", R.layout.fragment_timpicker_layout);
      sKeys.put("layout/fragment_video_call_0", R.layout.fragment_video_call);
      sKeys.put("layout/fragment_video_call_bottom_navi_0", R.layout.fragment_video_call_bottom_navi);
      sKeys.put("layout/fragment_web_layer_dialog_0", R.layout.fragment_web_layer_dialog);
      sKeys.put("layout/jobdetail_similar_job_more_btn_item_0", R.layout.jobdetail_similar_job_more_btn_item);
      sKeys.put("layout/jobkind_onedepth_item_layout_0", R.layout.jobkind_onedepth_item_layout);
      sKeys.put("layout/jobmore_detail_layout_0", R.layout.jobmore_detail_layout);
      sKeys.put("layout/label_window_layout_0", R.layout.label_window_layout);
      sKeys.put("layout/manager_employee_commute_fragment_layout_0", R.layout.manager_employee_commute_fragment_layout);
      // The 12 map_ entries start here, matching indexes 107 to 118. HashMap keeps no insertion
      // order, so this order only helps readers line entries up with layoutIds and the switch.
      sKeys.put("layout/map_job_list_item_0", R.layout.map_job_list_item);
      sKeys.put("layout/map_job_list_layout_0", R.layout.map_job_list_layout);
      sKeys.put("layout/map_loc_scrap_list_item_0", R.layout.map_loc_scrap_list_item);
      sKeys.put("layout/map_search_autocomplete_layout_0", R.layout.map_search_autocomplete_layout);
      sKeys.put("layout/map_search_jobkind_layout_0", R.layout.map_search_jobkind_layout);
      sKeys.put("layout/map_search_keword_item_layout_0", R.layout.map_search_keword_item_layout);
      sKeys.put("layout/map_search_pop_main_layout_0", R.layout.map_search_pop_main_layout);
      sKeys.put("layout/map_search_popup_input_layout_0", R.layout.map_search_popup_input_layout);
      sKeys.put("layout/map_search_subway_line_layout_0", R.layout.map_search_subway_line_layout);
      sKeys.put("layout/map_section_item_layout_0", R.layout.map_section_item_layout);
      sKeys.put("layout/map_term_layout_0", R.layout.map_term_layout);
      sKeys.put("layout/map_zone_scrap_layout_0", R.layout.map_zone_scrap_layout);
      sKeys.put("layout/new_window_layout_0", R.layout.new_window_layout);
      sKeys.put("layout/new_window_web_layout_0", R.layout.new_window_web_layout);
      sKeys.put("layout/notification_center_date_section_layout_0", R.layout.notification_center_date_section_layout);
      sKeys.put("layout/notification_center_list_fragment_layout_0", R.layout.notification_center_list_fragment_layout);
      sKeys.put("layout/notification_center_list_item_0", R.layout.notification_center_list_item);
      sKeys.put("layout/number_picker_layout_0", R.layout.number_picker_layout);
      sKeys.put("layout/person_my_pushcenter_0", R.layout.person_my_pushcenter);
      sKeys.put("layout/person_my_pushcenter_item_0", R.layout.person_my_pushcenter_item);
      // The 19 picker_ entries start here, matching indexes 127 to 145. Keys such as
      // layout/picker_w_query_item_0 and layout/picker_wc_query_item_0 are distinct strings and so
      // distinct entries. A put with a key already present would replace its value silently.
      sKeys.put("layout/picker_board_item_0", R.layout.picker_board_item);
      sKeys.put("layout/picker_board_layout_0", R.layout.picker_board_layout);
      sKeys.put("layout/picker_grid_layout_0", R.layout.picker_grid_layout);
      sKeys.put("layout/picker_history_item_0", R.layout.picker_history_item);
      sKeys.put("layout/picker_item_layout_0", R.layout.picker_item_layout);
      sKeys.put("layout/picker_job_grid_item_layout_0", R.layout.picker_job_grid_item_layout);
      sKeys.put("layout/picker_job_item_layout_0", R.layout.picker_job_item_layout);
      sKeys.put("layout/picker_list_first_item_layout_0", R.layout.picker_list_first_item_layout);
      sKeys.put("layout/picker_list_second_item_layout_0", R.layout.picker_list_second_item_layout);
      sKeys.put("layout/picker_list_third_item_layout_0", R.layout.picker_list_third_item_layout);
      sKeys.put("layout/picker_n_layout_0", R.layout.picker_n_layout);
      sKeys.put("layout/picker_query_item_0", R.layout.picker_query_item);
      sKeys.put("layout/picker_recommend_layout_0", R.layout.picker_recommend_layout);
      sKeys.put("layout/picker_town_radius_item_0", R.layout.picker_town_radius_item);
      sKeys.put("layout/picker_town_radius_layout_0", R.layout.picker_town_radius_layout);
      sKeys.put("layout/picker_vertical_layout_0", R.layout.picker_vertical_layout);
      sKeys.put("layout/picker_w_layout_0", R.layout.picker_w_layout);
      sKeys.put("layout/picker_w_query_item_0", R.layout.picker_w_query_item);
      sKeys.put("layout/picker_wc_query_item_0", R.layout.picker_wc_query_item);
      sKeys.put("layout/poi_message_layout_0", R.layout.poi_message_layout);
      sKeys.put("layout/push_set_item_layout_0", R.layout.push_set_item_layout);
      sKeys.put("layout/push_set_smart_item_layout_0", R.layout.push_set_smart_item_layout);
      sKeys.put("layout/recom_and_saved_keyword_layout_0", R.layout.recom_and_saved_keyword_layout);
      sKeys.put("layout/review_recom_ratio_item_layout_0", R.layout.review_recom_ratio_item_layout);
      // The route_ entries start here, matching indexes 151 to 158. Each value is looked up again
      // in layoutIds, so the pair must refer to the same R.layout field in both tables.
      sKeys.put("layout/route_detail_layout_0", R.layout.route_detail_layout);
      sKeys.put("layout/route_lead_time_layout_0", R.layout.route_lead_time_layout);
      sKeys.put("layout/route_list_data_item_0", R.layout.route_list_data_item);
      sKeys.put("layout/route_list_header_0", R.layout.route_list_header);
      sKeys.put("layout/route_list_start_end_data_item_0", R.layout.route_list_start_end_data_item);
      sKeys.put("layout/route_myplace_item_layout_0", R.layout.route_myplace_item_layout);
      sKeys.put("layout/route_space_empty_item_0", R.layout.route_space_empty_item);
      sKeys.put("layout/route_top_empty_item_0", R.layout.route_top_empty_item);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_hot_item_0", R.layout.search_hot_item);
      sKeys.put("layout/sign_biz_type_dialog_0", R.layout.sign_biz_type_dialog);
      sKeys.put("layout/sign_brand_list_item_0", R.layout.sign_brand_list_item);
      sKeys.put("layout/sign_in_layout_0", R.layout.sign_in_layout);
      sKeys.put("layout/sign_join_member_fragment_layout_0", R.layout.sign_join_member_fragment_layout);
      sKeys.put("layout/sign_join_member_layout_0", R.layout.sign_join_member_layout);
      sKeys.put("layout/sign_license_number_dialog_0", R.layout.sign_license_number_dialog);
      sKeys.put("layout/sign_main_layout_0", R.layout.sign_main_layout);
      sKeys.put("layout/sign_meta_dummy_layout_0", R.layout.sign_meta_dummy_layout);
      sKeys.put("layout/sign_meta_web_dummy_fragment_layout_0", R.layout.sign_meta_web_dummy_fragment_layout);
      sKeys.put("layout/sign_out_layout_0", R.layout.sign_out_layout);
      sKeys.put("layout/sign_simple_item_0", R.layout.sign_simple_item);
      sKeys.put("layout/sign_simple_layout_0", R.layout.sign_simple_layout);
      sKeys.put("layout/similar_apply_pop_layout_0", R.layout.similar_apply_pop_layout);
      sKeys.put("layout/similarjob_list_item_0", R.layout.similarjob_list_item);
      sKeys.put("layout/store_location_fragment_layout_0", R.layout.store_location_fragment_layout);
      sKeys.put("layout/time_picker_layout_0", R.layout.time_picker_layout);
      sKeys.put("layout/web_window_fragment_layout_0", R.layout.web_window_fragment_layout);
      sKeys.put("layout/web_window_layout_0", R.layout.web_window_layout);
      sKeys.put("layout/webview_pop_layout_0", R.layout.webview_pop_layout);
      // This is entry 180 and matches index 180, the last of the first run. From the next entry
      // on, entry n matches index n plus 1, because index 181 is skipped in layoutIds.
      sKeys.put("layout/work_location_fragment_layout_0", R.layout.work_location_fragment_layout);
      sKeys.put("layout/activity_location_search_on_map_0", R.layout.activity_location_search_on_map);
      // The tag of activity_right_person resolves to its resource id here, and layoutIds maps that
      // id to 183, but the switch has no case 183. getLayoutId succeeds for this tag, while
      // getDataBinder returns null for the view.
      sKeys.put("layout/activity_right_person_0", R.layout.activity_right_person);
      sKeys.put("layout/alba_story_searcher_history_item_0", R.layout.alba_story_searcher_history_item);
      sKeys.put("layout/biz_home_coupon_flat_item_0", R.layout.biz_home_coupon_flat_item);
      sKeys.put("layout/biz_home_coupon_item_0", R.layout.biz_home_coupon_item);
      sKeys.put("layout/biz_home_recommend_applicant_item_0", R.layout.biz_home_recommend_applicant_item);
      // These four fragment_biz_home_ entries resolve to resource ids that layoutIds maps to 188
      // to 191. None of those indexes has a case, so getDataBinder returns null for their views.
      sKeys.put("layout/fragment_biz_home_dialog_content_0", R.layout.fragment_biz_home_dialog_content);
      sKeys.put("layout/fragment_biz_home_dialog_layer_0", R.layout.fragment_biz_home_dialog_layer);
      sKeys.put("layout/fragment_biz_home_dialog_msg_0", R.layout.fragment_biz_home_dialog_msg);
      sKeys.put("layout/fragment_biz_home_extra_0", R.layout.fragment_biz_home_extra);
      sKeys.put("layout/layout_right_footer_0", R.layout.layout_right_footer);
      sKeys.put("layout/promotion_full_window_fragment_0", R.layout.promotion_full_window_fragment);
      // This is the 193rd put. A capacity of 204 gives a table of 256 buckets with a threshold of
      // 192 entries at the default load factor. This put pushes the size past 192, so the map
      // doubles to 512 buckets once, and the ten puts after it fit without another resize.
      sKeys.put("layout/promotion_modal_window_fragment_0", R.layout.promotion_modal_window_fragment);
      sKeys.put("layout/right_drawer_img_banner_layout_0", R.layout.right_drawer_img_banner_layout);
      sKeys.put("layout/right_drawer_my_active_menu_layout_0", R.layout.right_drawer_my_active_menu_layout);
      // right_drawer_person_header resolves to a resource id that layoutIds maps to 197, which has
      // no case. It is the last of the six tags that getLayoutId resolves but getDataBinder does
      // not bind.
      sKeys.put("layout/right_drawer_person_header_0", R.layout.right_drawer_person_header);
      sKeys.put("layout/right_drawer_point_cash_layout_0", R.layout.right_drawer_point_cash_layout);
      sKeys.put("layout/right_drawer_service_menu_layout_0", R.layout.right_drawer_service_menu_layout);
      sKeys.put("layout/right_drawer_smart_pic_layout_0", R.layout.right_drawer_smart_pic_layout);
      sKeys.put("layout/right_service_menu_item_0", R.layout.right_service_menu_item);
      sKeys.put("layout/smartpic_list_item_0", R.layout.smartpic_list_item);
      // This is entry 202, which matches index 203 and case 203. Once the next put runs, the map
      // holds 203 keys, the same count as layoutIds.
      sKeys.put("layout/toolbox_item_layout_0", R.layout.toolbox_item_layout);
      // The last entry pairs with index 204 and case 204. sKeys, layoutIds and the switch must all
      // list the same 204 layouts, or getLayoutId will map tags that getDataBinder cannot bind.
      sKeys.put("layout/toolbox_layout_0", R.layout.toolbox_layout);
    }
  }
}
