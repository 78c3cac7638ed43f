package free.chat.gpt.ai.chatbot.glidePro;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; all behaviour comes from AppGlideModule.
 */
public class ProgressGlideModel extends AppGlideModule {}
