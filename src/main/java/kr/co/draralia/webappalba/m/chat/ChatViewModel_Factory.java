/*
 * Builds ChatViewModel from a SignService and a ServerApiDataSource. get() resolves both providers
 * on each call and passes them to newInstance in constructor order.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SignService> serviceProvider;

  private final Provider<ServerApiDataSource> sourceProvider;

  public ChatViewModel_Factory(Provider<SignService> serviceProvider,
      Provider<ServerApiDataSource> sourceProvider) {
    this.serviceProvider = serviceProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(serviceProvider.get(), sourceProvider.get());
  }

  /**
   * A static entry point for callers that already hold both dependencies. The argument order, sign
   * service first and data source second, must match the ChatViewModel constructor.
   */
  public static ChatViewModel newInstance(SignService signService,
      ServerApiDataSource serverApiDataSource) {
    return new ChatViewModel(signService, serverApiDataSource);
  }
}
