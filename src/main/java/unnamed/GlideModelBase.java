package unnamed;

import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module base (ProgressGlideModel): Glide with its default options. */
public class GlideModelBase extends AppGlideModule {
}
