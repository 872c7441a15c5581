/* Stand-in for the game client's API (not the real client): a task's name, its place in the loop, whether it takes events and whether it ends the pass when it acts. */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	int priority() default 0;

	boolean register() default false;

	boolean blocking() default false;
}
