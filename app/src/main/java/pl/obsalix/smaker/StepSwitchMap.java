/*
 * Holds three ordinal-to-case tables: RecipeSection with only STEPS as 1, FragmentTarget with
 * HOME_ROOT_FRAGMENT 1 and CONTENTS_SLIDER_FRAGMENT 2, and AssistantState with INGREDIENTS through
 * STEP_SENTENCES as 1 to 4.
 */
package pl.obsalix.smaker;

import assistant2.RecipeSection;
import assistant2.FragmentTarget;
import app.voice.AssistantState;

public abstract class StepSwitchMap {
    public static final int[] $SwitchMap$voice$RecipeSection;
    public static final int[] $SwitchMap$voice$VoiceScreen;
    public static final int[] $SwitchMap$voicereading$ReadingStage;

    static {
        // Every RecipeSection other than STEPS maps to 0, so a switch over it reaches only the
        // STEPS case or its default.
        int[] sectionMapping = new int[RecipeSection.values().length];
        try {
            sectionMapping[RecipeSection.STEPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$voice$RecipeSection = sectionMapping;
        // Same numbering as the FragmentTarget table in FragmentSwitchMap, built as a separate array.
        int[] screenMapping = new int[FragmentTarget.values().length];
        try {
            screenMapping[FragmentTarget.HOME_ROOT_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[FragmentTarget.CONTENTS_SLIDER_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$voice$VoiceScreen = screenMapping;
        int[] stageMapping = new int[AssistantState.values().length];
        try {
            stageMapping[AssistantState.INGREDIENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMapping[AssistantState.FIRST_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMapping[AssistantState.NOT_FIRST_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageMapping[AssistantState.STEP_SENTENCES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$voicereading$ReadingStage = stageMapping;
    }
}
