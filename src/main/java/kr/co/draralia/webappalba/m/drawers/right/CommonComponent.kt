/*
 * Shared Compose building blocks for the right drawer: unit converters, ripple-free and throttled
 * click modifiers, canvas-drawn shadows, condition-picker widgets and the person home menu list.
 * Picker widgets that take a DetailTermViewModel call its toggleExpanded after the caller's own
 * click handler. Person home widgets get PersonHomeViewModel through hiltViewModel, so calls under
 * the same ViewModel owner share one instance. A menu click goes from PersonListMenu to
 * PersonCommonMenu, whose count comes from personMenuCount, and then to openMenuItem. openMenuItem
 * builds the link, records the event through trackSideMenu and hands the link to
 * PersonHomeActivity.runScript. The members after personMenuCount are other names that forward to
 * these functions, some with fixed arguments.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.map.JobListImpressionTracking
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette14
import kr.co.draralia.webappalba.m.ui.theme.Palette16
import kr.co.draralia.webappalba.m.ui.theme.Palette37
import kr.co.draralia.webappalba.m.ui.theme.Palette39
import kr.co.draralia.webappalba.m.ui.theme.Palette46
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.Palette61
import kr.co.draralia.webappalba.m.ui.theme.Palette8
import kr.co.draralia.webappalba.m.ui.theme.Palette9
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.toJsonSafe

object CommonComponent {
	/**
	 * Reading this local with no provider above it throws IllegalStateException from the error
	 * default. Because it is static, a new provided value recomposes everything under the
	 * provider, not only the readers.
	 */
	val detailSetLocal = staticCompositionLocalOf<DetailSetData> { error("No DetailSetData provided") }

	/**
	 * Same contract as detailSetLocal: a screen must provide the MenuItem before any child reads
	 * it.
	 */
	val menuItemLocal =
		staticCompositionLocalOf<ResponseJobMenuList.MenuItem> { error("No MenuItem provided") }

	/**
	 * Dp.toSp divides by the current font scale, so text sized through here ignores the user's
	 * font-size setting; for example 10.dp at fontScale 1.3 gives about 7.69.sp, which still draws
	 * 10dp tall.
	 */
	@Composable
	fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

	/**
	 * Multiplies by the current screen density; for example 4.dp at density 2.75 gives 11f pixels.
	 */
	@Composable
	fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

	/**
	 * composed gives each modified element its own remembered interaction source, and the null
	 * indication draws no ripple or pressed highlight.
	 */
	fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
		val interactionSource = remember { MutableInteractionSource() }
		this.clickable(
			indication = null,
			interactionSource = interactionSource,
		) { onClick() }
	}

	/**
	 * Drops a click that comes sooner than delayMillis after the last accepted one. Rejected
	 * clicks leave lastClickTime unchanged, so the window counts from the last click that ran.
	 * Example with 500 ms: clicks at 1000, 1300 and 1550 run, are dropped and run.
	 */
	private inline fun throttleClick(
		delayMillis: Long,
		crossinline onClick: () -> Unit,
		lastClickTime: MutableLongState, // 클릭 시간 상태
	) {
		val currentTime = System.currentTimeMillis()
		// Starting from 0, the difference is the whole epoch time, so the first click passes
		// unless delayMillis is larger than that.
		if (currentTime - lastClickTime.longValue >= delayMillis) {
			lastClickTime.longValue = currentTime // 클릭 시간 업데이트
			onClick()
		}
	}

	/**
	 * The throttle state is remembered per element, so two buttons each get their own window
	 * rather than sharing one.
	 */
	fun Modifier.noRippleSingleClick(
		delayMillis: Long = 500,
		onClick: () -> Unit,
	): Modifier = composed {
		val lastClickTime = remember { mutableLongStateOf(0L) } // 마지막 클릭 시간 저장
		val interactionSource = remember { MutableInteractionSource() }

		return@composed clickable(
			indication = null,
			interactionSource = interactionSource,
		) {
			throttleClick(delayMillis, onClick, lastClickTime)
		}
	}

	/**
	 * Draws only a soft shadow in the shape of an arch that spans the canvas width and fills down
	 * to its bottom edge.
	 */
	@Composable
	fun ArcShadow(
		modifier: Modifier = Modifier,
		shadowColor: Color = Color.Black,
		alpha: Float = 0.1f,
		blurRadius: Float = 40f,
	) {
		Canvas(modifier = modifier) {
			drawContext.canvas.nativeCanvas.apply {
				// The fill color is transparent, so only the shadow layer shows: it has zero
				// offset and is tinted with shadowColor at the given alpha.
				val paint = Paint().asFrameworkPaint().apply {
					isAntiAlias = true
					color = android.graphics.Color.TRANSPARENT
					setShadowLayer(
						blurRadius,
						0f,
						0f,
						shadowColor.copy(alpha = alpha).toArgb(),
					)
				}
				val width = size.width
				val height = size.height

				// The curve runs from 30% down the left edge to 30% down the right edge, with its
				// control point at -0.6 of the height. At its midpoint y = 0.25·0.3h − 0.5·0.6h +
				// 0.25·0.3h = −0.15h, so the top of the arch lies above the canvas and its shadow
				// spills over the top edge.
				val path = Path().apply {
					moveTo(0f, height * 0.3f)
					quadTo(
						width / 2, -height * 0.6f,
						width, height * 0.3f,
					)
					lineTo(width, height)
					lineTo(0f, height)
					close()
				}

				drawPath(path, paint)
			}
		}
	}

	/**
	 * Draws count in a badge at least 16dp wide and exactly 16dp tall with 5dp side padding. The
	 * 8dp corners round the full height, so longer counts only widen it.
	 */
	@Composable
	fun ChatCount(
		modifier: Modifier,
		count: String = "",
		model: PersonHomeViewModel = hiltViewModel(),
	) {
		Column(
			modifier = modifier
				.padding(start = 4.dp)
				.defaultMinSize(minWidth = 16.dp)
				.height(16.dp)
				.background(Palette61, RoundedCornerShape(8.dp)),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Text(text = count,
				modifier = Modifier.padding(start = 5.dp, end = 5.dp),
				style = TextStyle(color = Color.White,
					fontSize = dpToSp(10.dp),
					fontWeight = FontWeight.Bold,
					fontFamily = secondaryFontFamily))
		}
	}

	/**
	 * Draws behind the content, not over it, a thin blurred line across the element's vertical
	 * middle using drawBlurRect.
	 */
	fun Modifier.shadowLine(
		color: Color = Color.Black,
		alpha: Float = 0.5f,
		blurRadius: Float = 20f,
	): Modifier = drawBehind {
		drawBlurRect(color, alpha, blurRadius)
	}

	/**
	 * The box is controlled: it shows the checked value it is given and, on a click, asks the
	 * caller for the opposite value. The image changes only when the caller passes the new state
	 * back. Each click also calls toggleExpanded on the DetailTermViewModel.
	 */
	@Composable
	fun CommonCheckBox(
		modifier: Modifier,
		checked: Boolean,
		text: String = "",
		onCheckedChange: (Boolean) -> Unit,
		model: DetailTermViewModel = hiltViewModel(),
	) {
		Row(verticalAlignment = Alignment.CenterVertically,
			modifier = modifier
				.noRippleClickable {
					onCheckedChange(!checked)
					model.toggleExpanded()
				}
		) {
			Image(painterResource(if (checked) R.drawable.ck_b_1_on else R.drawable.ck_b_1_off),
				null,
				modifier = Modifier.size(20.dp))
			Text(text = text,
				modifier = Modifier.padding(start = 4.dp).wrapContentSize(),
				style = TextStyle(color = Palette5,
					fontSize = dpToSp(15.dp),
					fontWeight = FontWeight.Medium,
					fontFamily = multiWeightFontFamily)
			)
		}
	}

	/**
	 * Draws a 2px-tall transparent rectangle centred on the element's vertical middle, so only its
	 * blurred shadow shows; for a 20px-tall element y is 10 and the rectangle spans 9 to 11.
	 */
	private fun DrawScope.drawBlurRect(
		color: Color, alpha: Float, blurRadius: Float,
	) {
		val paint = Paint().asFrameworkPaint().apply {
			setColor(android.graphics.Color.TRANSPARENT)
			setShadowLayer(
				blurRadius,
				0f,
				0f,
				color.copy(alpha = alpha).toArgb(),
			)
			isAntiAlias = true
		}

		val y = size.height / 2
		this.drawIntoCanvas {
			it.nativeCanvas.drawRect(0f, y - 1, size.width, y + 1, paint)
		}
	}

	/**
	 * Text before the first slash is drawn in Palette39 SemiBold, and the rest keeps the base
	 * Palette5 style; for "3/10" only "3" (range 0 to 1) is highlighted. With no slash indexOf
	 * gives -1, which is coerced to 0, so the range is empty and nothing is highlighted.
	 */
	@Composable
	fun DetailConditionSelCount(modifier: Modifier, text: String = "") {
		val annotatedText = buildAnnotatedString {
			append(text)
			addStyle(SpanStyle(color = Palette39,
				fontFamily = multiWeightFontFamily,
				fontWeight = FontWeight.SemiBold),
				0,
				text.indexOf("/").coerceAtLeast(0)
			)
		}
		Text(text = annotatedText,
			modifier = modifier,
			style = TextStyle(color = Palette5,
				fontSize = dpToSp(14.dp),
				fontFamily = multiWeightFontFamily))
	}

	/**
	 * Draws a 44dp cell showing data.firstValue; selected switches the border color, the text
	 * color and the weight. A click runs onClick first and then toggleExpanded.
	 */
	@Composable
	fun GridCommonItem(
		data: CodeContentValues,
		selected: Boolean,
		onClick: () -> Unit,
		modifier: Modifier,
		model: DetailTermViewModel = hiltViewModel(),
	) {
		Box(modifier.height(44.dp)
			.noRippleClickable {
				onClick()
				model.toggleExpanded()
			}
			.border(1.dp,
				if (selected) Palette37 else Palette14,
				RoundedCornerShape(6.dp))
			.background(Color(0xffffffff), RoundedCornerShape(6.dp)),
			contentAlignment = Alignment.Center) {
			Text(text = data.firstValue,
				style = TextStyle(color = if (selected) Palette39
				else Palette5,
					fontSize = dpToSp(15.dp),
					fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
					fontFamily = multiWeightFontFamily))
		}
	}

	/**
	 * Lays out up to maxItemsInEachRow items per row. The value must be above zero, or the modulo
	 * below throws ArithmeticException.
	 */
	@Composable
	fun GridFlowRow(
		items: List<Any>,
		maxItemsInEachRow: Int = 2,
		modifier: Modifier = Modifier,
		horizontalGap: Dp = 6.dp,
		verticalGap: Dp = 6.dp,
		itemContent: @Composable (Any) -> Unit,
	) {
		FlowRow(horizontalArrangement = Arrangement.spacedBy(horizontalGap),
			verticalArrangement = Arrangement.spacedBy(verticalGap),
			maxItemsInEachRow = maxItemsInEachRow,
			modifier = modifier) {
			items.forEach { item ->
				itemContent(item)
			}
			// Fill the last row with empty cells so its items keep the same width
			val remainingItems = items.size % maxItemsInEachRow
			// Example: 5 items with 2 per row leave 1, so one weighted Spacer fills the last row.
			// Items match the spacer's width only if itemContent gives them weight too.
			if (remainingItems != 0) {
				for (i in 0 until (maxItemsInEachRow - remainingItems)) {
					Spacer(Modifier.weight(1f))
				}
			}
		}
	}

	/**
	 * The 48dp box keeps the 22dp title row at its bottom, so the space above acts as top spacing;
	 * setData false drops the 1dp divider at the top. selCountView receives a modifier already
	 * constrained to the right end and must apply it.
	 */
	@Composable
	fun DetailConditionTitle(
		modifier: Modifier,
		title: String = "",
		setData: Boolean = true,
		selCountView: @Composable (Modifier) -> Unit,
	) {
		Box(modifier = modifier.padding(start = 20.dp, end = 20.dp).height(48.dp)) {
			if (setData) {
				Spacer(Modifier.fillMaxWidth()
					.height(1.dp)
					.background(Palette16)
					.align(Alignment.TopCenter))
			}
			ConstraintLayout(modifier = Modifier.fillMaxWidth()
				.height(22.dp)
				.align(Alignment.BottomStart)) {
				val (titleRef, countRef) = createRefs()
				Text(text = title,
					modifier = Modifier.constrainAs(titleRef) {
						start.linkTo(parent.start)
						centerVerticallyTo(parent)
					})
				selCountView(
					Modifier.constrainAs(countRef) {
						end.linkTo(parent.end)
						centerVerticallyTo(parent)
					}
				)
			}
		}
	}

	/**
	 * Draws a removable chip. The whole 36dp chip, not only the close icon, is the click target,
	 * and the click runs onClick and then toggleExpanded.
	 */
	@Composable
	fun RegionJobItem(text: String = "", onClick: () -> Unit, model: DetailTermViewModel = hiltViewModel()) {
		Box(modifier = Modifier.padding(start = 6.dp, top = 6.dp)
			.background(Palette9, RoundedCornerShape(6.dp))
			.noRippleClickable {
				onClick()
				model.toggleExpanded()
			}.height(36.dp),
			contentAlignment = Alignment.Center) {
			Row(modifier = Modifier.wrapContentSize(),
				verticalAlignment = Alignment.CenterVertically) {
				Text(text = text,
					modifier = Modifier.padding(start = 11.dp),
					style = TextStyle(color = Palette39,
						fontSize = dpToSp(14.dp),
						fontWeight = FontWeight.Normal,
						fontFamily = multiWeightFontFamily,
						letterSpacing = (-0.03).em)
				)
				Icon(painterResource(R.drawable.ic_close_v2),
					null,
					modifier = Modifier.padding(start = 3.dp, end = 10.dp),
					tint = Color.Gray)
			}
		}
	}

	/**
	 * The button row on the right is drawn only when btnText is not empty, so with an empty
	 * btnText onClick can never fire.
	 */
	@Composable
	fun PersonSectionTitle(
		title: String = "",
		btnText: String = "",
		onClick: () -> Unit,
	) {
		Box(modifier = Modifier.fillMaxWidth()
			.padding(start = 20.dp, top = 28.dp)
			.height(30.dp)) {
			Text(text = title,
				style = TextStyle(color = Palette8,
					fontSize = dpToSp(15.dp),
					fontFamily = primaryFontFamily))
			if (btnText.isNotEmpty()) {
				Row(modifier = Modifier
					.padding(end = 16.dp)
					.align(Alignment.TopEnd)
					.noRippleClickable { onClick() }) {
					Text(text = btnText,
						modifier = Modifier.padding(top = 1.dp, end = 2.dp),
						style = TextStyle(color = Palette46,
							fontSize = dpToSp(12.dp),
							fontFamily = secondaryFontFamily))
					Icon(painter = painterResource(R.drawable.ic_arrow_navigate_right),
						null,
						tint = Color.Gray)
				}
			}
		}
	}

	/**
	 * Ignores a leading '#', reads the rest as hexadecimal and forces the alpha byte to FF, so
	 * "#1A2B3C" gives opaque 0xFF1A2B3C and any alpha in an eight-digit value is overridden. Text
	 * that is not hex throws NumberFormatException from toLong.
	 */
	fun parseHexColor(hex: String): Color {
		return Color(hex.removePrefix("#").toLong(radix = 16) or 0xFF000000L)
	}

	/**
	 * Sends one banner entry as JSON under "ads", with category1 "BANNER". A LOGTYPE of "VIEW" is
	 * reported as a screen impression. Every other value also logs an Analytics event labelled
	 * with the banner's IMGALT and is reported through trackPageUrl.
	 */
	fun trackBannerImpression(item: ResponseDrawerImageBanner.EventItem) {
		val category = "BANNER"
		val eventItems = mutableListOf(
			JobListImpressionTracking.PeronHomeTrackingData().apply {
				productCode = item.PRODUCTCD
				productName = item.IMGALT
				adId = item.ADID
				displayType = item.DISPLAYTYPE
			},
		)

		val ecommerceData: MutableMap<String, String> = HashMap()
		ecommerceData["ads"] = eventItems.toJsonSafe()
		ecommerceData["category1"] = category

		// toMap gives the tracker a read-only copy of the built map.
		val trackData = ecommerceData.toMap()

		if (item.LOGTYPE == "VIEW") {
			val path = "/aside/service.asp"
			ImpressionTracker.getInstance().trackScreen(path, trackData)
		} else {
			Analytics.logEvent("alba_event_right_drawer", "배너_${item.IMGALT}")
			ImpressionTracker.getInstance().trackPageUrl("/aside/service.asp", trackData)
		}
	}

	/**
	 * Draws a 44dp row with the menu name on the left. The count, joined with its unit, appears on
	 * the right only when personMenuCount finds a match.
	 */
	@Composable
	fun PersonCommonMenu(
		data: ResponseRightDrawerList.Item,
		onClick: (ResponseRightDrawerList.Item) -> Unit,
		model: PersonHomeViewModel = hiltViewModel(),
	) {
		val (cnt, unit) = personMenuCount(data)
		ConstraintLayout(
			modifier = Modifier
				.padding(start = 20.dp, end = 20.dp)
				.fillMaxWidth()
				.height(44.dp)
				.noRippleClickable {
					onClick(data)
				},
		) {
			val (nameRef, countRef) = createRefs()
			Text(text = data.MENUNM,
				modifier = Modifier.constrainAs(nameRef) {
					start.linkTo(parent.start)
					centerVerticallyTo(parent)
				})
			if (cnt.isNotEmpty()) {
				Text(text = "$cnt$unit",
					modifier = Modifier.constrainAs(countRef) {
						end.linkTo(parent.end)
						centerVerticallyTo(parent)
					})
			}
		}
	}

	/**
	 * Passes true when offset lies inside the view model's current banner rectangle. Rect.contains
	 * counts the left and top edges as inside and the right and bottom edges as outside.
	 */
	@Composable
	fun PersonHomeComposableRectCheck(
		offset: Offset,
		model: PersonHomeViewModel = hiltViewModel(),
		composable: @Composable (Boolean) -> Unit,
	) {
		composable(model.bannerRectState.value.contains(offset))
	}

	/**
	 * Draws the section title with no button, then a white card with 16dp rounded corners holding
	 * one row per item, then bottomUI below the card. Every row's click goes to openMenuItem with
	 * this list's title as the parent category, so the title decides how clicks are tracked.
	 */
	@Composable
	fun PersonListMenu(
		title: String = "",
		lists: List<ResponseRightDrawerList.Item>,
		bottomUI: @Composable (() -> Unit),
		model: PersonHomeViewModel = hiltViewModel<PersonHomeViewModel>(),
	) {
		// The context is read here because the click callback that uses it is not composable and
		// cannot read LocalContext itself.
		val context = LocalContext.current
		val screenTitle = title
		Column {
			PersonSectionTitle(title = screenTitle, onClick = {})
			Column(
				modifier = Modifier
					.padding(start = 16.dp, end = 16.dp)
					.fillMaxWidth()
					.wrapContentSize()
					.clip(shape = RoundedCornerShape(16.dp))
					.background(Color.White),
			) {
				Column(
					modifier = Modifier.padding(
						top = 16.dp,
						bottom = 16.dp,
					)
						.fillMaxWidth()
						.wrapContentHeight(),
				) {
					run {
						for (index in lists.indices) {
							PersonCommonMenu(lists[index], { data ->
								openMenuItem(context, data, model, screenTitle)
							})
						}
					}
				}
			}
			bottomUI()
		}
	}

	/**
	 * Builds one event for "/aside/service.asp" with category1 "우측드로워", the pair's first value as
	 * category2 and its second value as category3, then passes it to the view model.
	 */
	fun trackSideMenu(pair: Pair<String, String>, viewModel: PersonHomeViewModel) {
		val eventTracking = PersonHomeViewModel.EventTracking()
			.apply {
				url = "/aside/service.asp"
				category1 = "우측드로워"
				category2 = pair.first
				category3 = pair.second
			}
		viewModel.trackEvent(eventTracking)
	}

	/**
	 * Does nothing, not even tracking, unless context is a PersonHomeActivity. Otherwise it builds
	 * the link, records the side-menu event, runs the menu's script with SUBMENUNM, the link and
	 * ACTION, and finally logs an Analytics event.
	 */
	fun openMenuItem(
		context: Context,
		data: ResponseRightDrawerList.Item,
		viewModel: PersonHomeViewModel,
		parentTitle: String = "개인서비스",
	) {
		(context as? PersonHomeActivity)?.let {
			val menuCode = data.MENUCD
			// For TODAY and APPLICATION menus, recentJobIds is appended as an adid query
			// parameter; for example, link "/a" with ids "12" becomes "/a?adid=12".
			val link = when (menuCode) {
				"TODAY", "APPLICATION" ->
					"${data.MENULINK}?adid=${viewModel.recentJobDelegate.recentJobIds}"
				else -> data.MENULINK
			}
			// Example: a list titled "나의 활동" clicked while signStateFlow holds "P" is tracked
			// under "개인서비스"; with any other sign state the title is tracked as given.
			val adjustedCategory = if (parentTitle.contains("나의 활동") && viewModel.signStateFlow.value == "P") {
				"개인서비스"
			} else {
				parentTitle
			}

			trackSideMenu(adjustedCategory to data.MENUNM, viewModel)
			it.runScript(data.SUBMENUNM, link, data.ACTION)

			// The label prefix comes from Sign.signedInfo.userType, not from signStateFlow used
			// above: "개인로그인_" when it is "P" and "비로그인_" otherwise.
			Analytics.logEvent(
				"alba_event_right_drawer",
				"${if (Sign.signedInfo.userType != "P") "비로그인_" else "개인로그인_"}${data.MENUNM}",
			)
		}
	}

	/**
	 * Takes the first menu info whose id appears anywhere in the menu link, so list order decides
	 * between ids that both match. With no match both values are empty and PersonCommonMenu shows
	 * no count. It must run in composition because of its hiltViewModel default.
	 */
	@Composable
	fun personMenuCount(
		data: ResponseRightDrawerList.Item,
		model: PersonHomeViewModel = hiltViewModel(),
	): Pair<String, String> {
		val menuInfo = model.menuInfos.firstOrNull {
			data.MENULINK.contains(it.id)
		}
		val cnt = menuInfo?.cnt?.toString() ?: ""
		val unit = menuInfo?.unit ?: ""

		return Pair(cnt, unit)
	}

	// Names the person home's sections call, joined to the members above.

	/** The side-menu tracking, called as CommonComponent.tracker.track(pair, model). */
	object tracker {
		fun track(pair: Pair<String, String>, viewModel: PersonHomeViewModel) = trackSideMenu(pair, viewModel)
	}

	/**
	 * trackClick and logClickEvent behave exactly like trackSideMenu.
	 */
	fun trackClick(pair: Pair<String, String>, viewModel: PersonHomeViewModel) = trackSideMenu(pair, viewModel)

	fun logClickEvent(pair: Pair<String, String>, viewModel: PersonHomeViewModel) = trackSideMenu(pair, viewModel)

	/**
	 * Behaves exactly like trackBannerImpression.
	 */
	fun sendLog(item: ResponseDrawerImageBanner.EventItem) = trackBannerImpression(item)

	/**
	 * Adds noRippleClickable to the given modifier; the default starts a new chain.
	 */
	fun clickableModifier(mModifier: Modifier = Modifier, onClickEvent: () -> Unit): Modifier =
		mModifier.noRippleClickable(onClickEvent)

	/**
	 * The JvmName stops this from clashing on the JVM with the extension of the same name, which
	 * compiles to the same parameter list.
	 */
	@JvmName("noRippleClickableOf")
	fun noRippleClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.noRippleClickable(onClick)

	/**
	 * This and textSize both convert through dpToSp, so they also ignore the font scale.
	 */
	@Composable
	fun fontSize(dp: Dp): TextUnit = dpToSp(dp)

	val Dp.textSize: TextUnit
		@Composable get() = dpToSp(this)

	/** A menu's name and its sub name. */
	fun menuItemTexts(item: ResponseRightDrawerList.Item): Pair<String, String> = Pair(item.MENUNM, item.SUBMENUNM)

	/**
	 * handleMenuClick and openMenu both use the default parent title "개인서비스".
	 */
	fun handleMenuClick(context: Context, data: ResponseRightDrawerList.Item, viewModel: PersonHomeViewModel) =
		openMenuItem(context, data, viewModel)

	/**
	 * Passes "나의 활동" as the parent title, which openMenuItem reports as "개인서비스" when the sign
	 * state is "P".
	 */
	fun onMenuClick(context: Context, data: ResponseRightDrawerList.Item, viewModel: PersonHomeViewModel) =
		openMenuItem(context, data, viewModel, "나의 활동")

	fun openMenu(context: Context, data: ResponseRightDrawerList.Item, viewModel: PersonHomeViewModel) =
		openMenuItem(context, data, viewModel)

	/**
	 * PersonListMenu gets its view model through its own hiltViewModel default.
	 */
	@Composable
	fun MenuSection(
		title: String = "",
		items: List<ResponseRightDrawerList.Item>,
		bottomUI: @Composable (() -> Unit),
	) = PersonListMenu(title, items, bottomUI)

	/**
	 * The view-all button appears only when viewAllTitle is not empty.
	 */
	@Composable
	fun SectionHeader(title: String = "", viewAllTitle: String = "", onViewAllClick: () -> Unit) =
		PersonSectionTitle(title, viewAllTitle, onViewAllClick)

	/**
	 * Same as SectionHeader, but every argument is required.
	 */
	@Composable
	fun sectionHeader(title: String, btnText: String, onClick: () -> Unit) = PersonSectionTitle(title, btnText, onClick)

	/** Gives the content whether the point lies in the visible banner area. */
	@Composable
	fun TrackVisibility(position: Offset, content: @Composable (Boolean) -> Unit) =
		PersonHomeComposableRectCheck(position, composable = content)

	/**
	 * Behaves exactly like TrackVisibility.
	 */
	@Composable
	fun VisibilityTracker(position: Offset, content: @Composable (Boolean) -> Unit) =
		PersonHomeComposableRectCheck(position, composable = content)
}
