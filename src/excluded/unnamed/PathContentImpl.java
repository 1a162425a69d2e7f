/*
 * Builds an android Path for one shape from the current value of an animated shape property, sets
 * even-odd fill and applies trim paths taken from the content before it. The result is cached in
 * one reused Path and rebuilt only after a change from the animation or from a trim item clears
 * the flag. Trims added by setContents do not clear the cache, so they reach only a path built
 * after they were added.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PathContentImpl implements PathProvider, AnimatedProperty.ChangeListener {
    /**
     * Reused by every rebuild, so a caller holding the returned reference sees it change at the
     * next rebuild.
     */
    private final Path path = new Path();
    private final String name;
    private final LottieDrawable lottieDrawable;
    private final boolean hidden;
    private final AnimatedProperty<?, Path> animation;
    private TrimPathApplier pathModifier = new TrimPathApplier();
    /**
     * Starts false, so the first getPath builds the path; invalidate sets it back to false.
     */
    private boolean isPathValid;

    public PathContentImpl(LottieDrawable lottieDrawable, AnimationOwner animationOwner,
            ShapeDefinition shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;

        this.animation = shape.getShapePath().createAnimation();
        animationOwner.addAnimation(animation);

        // Registering makes each animation update clear the cache through onValueChanged.
        this.animation.addUpdateListener(this);
    }

    private void invalidate() {
        isPathValid = false;
        // The flag is cleared first, so the redraw requested here finds the cache stale and
        // rebuilds.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        path.reset();
        // A hidden shape caches the empty path just reset and never reads the animation.
        if (hidden) {
            isPathValid = true;
            return path;
        }

        path.set(animation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        pathModifier.apply(path);
        isPathValid = true;
        return path;
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentItem content = contentsBefore.get(i);
            if (content instanceof TrimPathItem) {
                // This local hides the field of the same name, so the field is reached through
                // this.
                TrimPathItem pathModifier = (TrimPathItem) content;
                // Only simultaneous trims are kept; other trim types and every item in
                // contentsAfter are skipped.
                if (pathModifier.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.pathModifier.addTrimPath(pathModifier);
                    // Lets a change in the trim clear this cache the same way an animation update
                    // does.
                    pathModifier.addListener(this);
                }
            }
        }
    }
}
