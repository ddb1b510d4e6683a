package kr.co.draralia.webappalba.m.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects values from the top level @{@link dagger.hilt.android.AndroidEntryPoint} annotated
 * Activity of the application.
 */
@OriginatingElement(
    topLevelClass = ChatActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChatActivity_GeneratedInjector {
  /**
   * Hilt casts the activity component to this interface and calls it once per activity to set its
   * injected fields.
   */
  void injectChatActivity(ChatActivity activity);
}
