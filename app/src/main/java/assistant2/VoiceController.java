/*
 * Drives the voice assistant: navigates, sets the recipe callback and stops.
 */
package assistant2;

import recipe.RecipeData;

public interface VoiceController {
    void showDestination(Destination destination);

    void setCallback(RecipeData voiceCallback);

    void stop();
}
