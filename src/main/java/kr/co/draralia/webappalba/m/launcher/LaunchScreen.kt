/*
 * Draws two launcher visuals in Compose: a modal guide that lists permission descriptions from
 * string resources and closes through its OK button, and a full-screen splash that shows a
 * supplied bitmap or, when none is given, a built-in drawable layout. The two composables share no
 * state. Each takes what it needs as parameters, and callers decide when to show or remove them.
 */
package kr.co.draralia.webappalba.m.launcher

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import kr.co.draralia.webappalba.m.R

/**
 * The dialog stays on screen while it is in composition, so the caller must stop composing it
 * inside onDismiss. With the default empty lambda, tapping OK changes nothing visible.
 */
@Composable
fun PermissionGuidDialog(
	onDismiss: () -> Unit = {},
) {
	// Order here is display order, because the list below draws entry it from idArray[it]. Adding
	// a description means adding its resource id here.
	val idArray = arrayListOf(
		R.string.permission_desc_1,
		R.string.permission_desc_2,
		R.string.permission_desc_3,
		R.string.permission_desc_4,
		R.string.permission_desc_5,
		R.string.permission_desc_6,
		R.string.permission_desc_7,
		R.string.permission_desc_8,
	)
	// Back press and taps outside are both disabled, so the OK button's call to onDismiss is how
	// the dialog is left. Turning off the platform default width lets the column below take 90% of
	// the window width.
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(
			dismissOnBackPress = false,
			dismissOnClickOutside = false,
			usePlatformDefaultWidth = false
		)
	) {
		// The whole card scrolls when its content is taller than the window.
		Column(
			modifier = Modifier
				.fillMaxWidth(.9f)
				.background(Color.White, RoundedCornerShape(5.dp))
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				stringResource(id = R.string.permission_guid_title),
				modifier = Modifier
					.align(Alignment.CenterHorizontally)
					.wrapContentHeight(Alignment.CenterVertically)
					.padding(top = 10.dp, bottom = 10.dp),
				color = Color(0xFF222222),
				fontSize = 16.sp,
				fontWeight = FontWeight.Bold
			)

			HorizontalDivider(
				Modifier.fillMaxWidth(),
				thickness = 1.dp,
				color = Color(0xFFDDDDDD)
			)
			Spacer(Modifier.height(10.dp))

			Text(
				stringResource(id = R.string.permission_desc_guide_1),
				modifier = Modifier.padding(15.dp, 0.dp, 15.dp, 15.dp),
				color = Color(0xFF666666),
				fontSize = 12.sp,
				letterSpacing = -0.05.em,
				style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
			)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(15.dp, 0.dp, 15.dp, 0.dp)
					.background(Color(0xFFF5F5F5))
			) {
				// A lazy list inside a vertically scrolling parent gets unbounded height and fails
				// at measure, so the 390.dp cap is required. Past that height the list scrolls on
				// its own inside the card.
				LazyColumn(
					modifier = Modifier
						.fillMaxWidth()
						.heightIn(max = 390.dp)
						.padding(15.dp, 15.dp, 15.dp, 5.dp),
				) {

					items(
						count = idArray.size
					) {
						val item = idArray[it]
						// Each resource is parsed as HTML, so tags in the strings become styling
						// rather than literal text.
						Text(
							AnnotatedString.fromHtml(stringResource(id = item)),
							color = Color(0xFF999999),
							fontSize = 11.sp,
							letterSpacing = -0.05.em,
							style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
						)
						Spacer(Modifier.height(10.dp))
					}
				}
			}
			Spacer(Modifier.height(10.dp))

			Text(
				stringResource(id = R.string.permission_desc_guide_2),
				modifier = Modifier.padding(15.dp, 0.dp, 15.dp, 0.dp),
				color = Color(0xFF666666),
				fontSize = 12.sp,
				letterSpacing = -0.05.em,
				style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
			)
			Spacer(Modifier.height(20.dp))

			HorizontalDivider(
				Modifier.fillMaxWidth(),
				thickness = 1.dp,
				color = Color(0xFFEEEEEE)
			)
			// Aligned to End, the button sits at the right edge of the card, below the last
			// divider.
			Button(
				onDismiss,
				modifier = Modifier.align(Alignment.End),
				colors = ButtonDefaults.buttonColors(containerColor = Color.White)
			) {
				Text(text = stringResource(id = R.string.ok_btn), color = Color.Black)
			}
		}
	}
}

@Composable
fun SplashScreen(
	splashImage: Bitmap?,
	bgColor: Int,
) {
	// The Elvis branch runs only when splashImage is null, because the let block ends in Image,
	// which returns Unit and never null.
	Box(Modifier.fillMaxSize()) {
		// Splash Image
		splashImage?.let {
			// Crop scales the bitmap to cover the whole screen while keeping its aspect ratio, and
			// cuts off whatever overflows.
			Image(
				it.asImageBitmap(),
				contentDescription = null,
				modifier = Modifier
					.fillMaxSize()
					.background(if (bgColor > -1) {
						// Any bgColor of -1 or lower gives a transparent background; for example,
						// -1 goes to Color.Transparent. Values of 0 or above are passed to
						// Color(Int) as a packed color.
						Color(bgColor)
					} else {
						Color.Transparent
					}),
				contentScale = ContentScale.Crop
			)
		} ?: Box(Modifier
			.fillMaxSize()
			.background(Color(0xFFFFED46))) {
			// ContentScale.None draws the drawable at its own size, centered in the fixed 80 by
			// 100 dp box rather than stretched to fill it.
			Image(painterResource(id = R.drawable.clover_splash),
				contentDescription = null,
				modifier = Modifier
					.align(Alignment.Center)
					.size(80.dp, 100.dp),
				contentScale = ContentScale.None)
			// Bottom padding of 100.dp keeps this image off the bottom edge, and it is drawn at
			// its intrinsic size.
			Image(painterResource(id = R.drawable.el),
				contentDescription = null,
				Modifier
					.align(Alignment.BottomCenter)
					.padding(0.dp, 0.dp, 0.dp, 100.dp)
					.background(Color.Transparent),
				contentScale = ContentScale.None)
		}

		// Copyright Text
		if ("".isNotEmpty())
			Text(
				"",
				Modifier
					.wrapContentWidth()
					.padding(bottom = 50.dp)
					.background(Color.Transparent)
					.align(Alignment.BottomCenter)
			)
	}
}
