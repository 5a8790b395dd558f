package app.reader.animation;

//占位实体类
public class PlaceholderHolder
{
}
