/* Stand-in for the game client's API (not the real client): hands each posted event to the @Subscribe methods of the registered objects that take its type. */
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class EventBus
{
	private final List<Object> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : subscribers)
		{
			for (Method method : subscriber.getClass().getMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(subscriber, event);
					}
					catch (InvocationTargetException | IllegalAccessException e)
					{
						Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
						Log.info("Subscriber " + subscriber.getClass().getSimpleName() + " failed: " + cause);
					}
				}
			}
		}
	}
}
