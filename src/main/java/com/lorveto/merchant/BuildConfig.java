package com.lorveto.merchant;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorveto.merchant";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 100;

  public static final String VERSION_NAME = "1.0.0";

  public static final String API_HOST = "https://seller.dental-shop.example/";

  public static final String H5_HOST = "https://www.dental-shop.example/";
}
