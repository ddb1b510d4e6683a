package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.ComposeBaseActivity

/**
 * Base of the employer home: a Compose screen (Content) with the base screen's app-bar colour,
 * script routing and loading dialog from BaseActivity.
 */
abstract class AppbarActivity : ComposeBaseActivity()
