package free.chat.gpt.ai.chatbot.glidePro;

import unnamed.GlideModelBase;

/**
 * Empty subclass; all behaviour comes from GlideModelBase.
 */
public class ProgressGlideModel extends GlideModelBase {}
